package com.weltalio.network.service

import kr.co.weltalio.amasia.model.response.HelloResponse
import retrofit2.Call
import retrofit2.http.GET

/**
 * The status bucket that tells the app where its servers are (HelloResponse: base_url, chat_server,
 * amqp_server and the alarm popup). StartupRepository builds it on [baseUrl].
 */
interface HelloService {

    @GET("hello/dev.json")
    fun devHello(): Call<HelloResponse>

    @GET("hello/prod.json")
    fun prodHello(): Call<HelloResponse>

    companion object {
        /** Where the status bucket is; a run against a stand-in sets it (must end with "/"). */
        @JvmStatic
        var baseUrl = "https://status-bucket.example/"
    }
}

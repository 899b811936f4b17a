/*
 * Builds the Retrofit proxy for IlrangApi each time it is invoked, so it can serve as a lazy
 * initializer.
 */
package com.weltalio.network.service

import com.weltalio.network.endpoint.IlrangApi
import retrofit2.Retrofit

internal class IlrangApiProvider(private val retrofit: Retrofit) : () -> IlrangApi {
    override fun invoke(): IlrangApi {
        return retrofit.create(IlrangApi::class.java)
    }
}

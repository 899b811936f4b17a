/*
 * Initializes the OkHttp exchange for each call itself and proceeds on a chain copy holding it;
 * the suppressions let it reach OkHttp's internal types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.error

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

object RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain: RealInterceptorChain = chain as RealInterceptorChain
        return realChain.copy(exchange = realChain.call.initExchange(realChain)).proceed(realChain.request)
    }

}

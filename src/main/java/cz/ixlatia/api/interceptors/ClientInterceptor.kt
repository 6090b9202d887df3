package cz.ixlatia.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the X-Client header naming the kind of client that sends the request ("android").
 */
class ClientInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("X-Client", "android")
                .build()
        )
    }
}

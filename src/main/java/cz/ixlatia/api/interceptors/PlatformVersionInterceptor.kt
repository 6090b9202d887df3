/*
 * Tags every outgoing request with an X-App-Platform-Version header carrying the integer platform
 * version given at construction, written in decimal.
 */
package cz.ixlatia.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class PlatformVersionInterceptor(
    private val platformVersion: Int
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("X-App-Platform-Version", platformVersion.toString())
                .build()
        )
    }
}

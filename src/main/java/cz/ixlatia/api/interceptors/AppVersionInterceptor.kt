/*
 * Tags every outgoing request with an X-App-Version header, the integer version written in
 * decimal, e.g. 120 becomes "120".
 */
package cz.ixlatia.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class AppVersionInterceptor(
    private val appVersion: Int
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("X-App-Version", appVersion.toString())
                .build()
        )
    }
}

/*
 * Tags every outgoing request with an X-App-Instance header holding the instance string given at
 * construction.
 */
package cz.ixlatia.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class AppInstanceInterceptor(private val appInstance: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replacing an existing value of the same name.
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("X-App-Instance", appInstance)
                .build()
        )
    }
}

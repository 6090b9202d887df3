/*
 * Adds an X-Ga-Session header from the current analytics session id when one exists; with a null
 * id the request goes on unchanged.
 */
package cz.ixlatia.api.interceptors

import session.AnalyticsSession
import okhttp3.Interceptor
import okhttp3.Response

class GaSessionInterceptor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            AnalyticsSession.sessionId?.let {
                chain.request().newBuilder()
                    .addHeader("X-Ga-Session", it.toString())
                    .build()
            } ?: chain.request()
        )
    }
}

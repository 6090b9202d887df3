/*
 * Sends a User-Agent built from the connection settings on every request, e.g. instance "demo",
 * version name "1.2.0", version 120 and platform 33 give "Mobile-App demo/1.2.0(120) (Android
 * 33)".
 */
package cz.ixlatia.api.interceptors

import cz.ixlatia.api.ConnectionSettings
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(
    private val settings: ConnectionSettings
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader(
                    "User-Agent",
                    "Mobile-App ${settings.appInstance}/${settings.appVersionName}(${settings.appVersion}) (Android ${settings.platformVersion})"
                )
                .build()
        )
    }
}

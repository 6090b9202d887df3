package cz.ixlatia.api.interceptors

import cz.ixlatia.common.configproviders.LocaleProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the X-Locale header with the app's locale as language and country, e.g. "cs_CZ". The locale
 * is resolved for every request, so a language chosen in the app applies to the next call.
 */
class LocaleInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("X-Locale", LocaleProvider.resolveDefault().toString())
                .build()
        )
    }
}

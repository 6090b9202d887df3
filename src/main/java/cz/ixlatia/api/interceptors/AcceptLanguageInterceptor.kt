/*
 * Attaches an Accept-Language header to every outgoing request, resolving the locale anew on each
 * call so a later locale change applies to the next request.
 */
package cz.ixlatia.api.interceptors

import cz.ixlatia.common.configproviders.LocaleProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the Accept-Language header built from the default locale, e.g. "cs-CZ".
 */
class AcceptLanguageInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so a request that already carries Accept-Language sends both values.
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader(
                    "Accept-Language",
                    LocaleProvider.resolveDefault()
                        .run { "$language-$country" }
                ).build()
        )
    }

}

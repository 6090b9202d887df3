/*
 * Adds an X-TenantId header from the label provider, which is asked again on every request; when
 * it returns null the request goes on without the header.
 */
package cz.ixlatia.api.interceptors

import cz.ixlatia.common.LabelProvider
import okhttp3.Interceptor
import okhttp3.Response

class TenantInterceptor(private val tenantProvider: LabelProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            tenantProvider.getLabel()
                ?.let { chain.request().newBuilder().addHeader("X-TenantId", it).build() }
                ?: chain.request()
        )
    }
}

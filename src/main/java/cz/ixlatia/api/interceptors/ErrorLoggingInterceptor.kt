/*
 * Catches any failure thrown while a request proceeds down the chain, logs it with the request URL
 * added, then rethrows so callers still see the failure.
 */
package cz.ixlatia.api.interceptors

import cz.ixlatia.common.logThrowableWithTag
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

class ErrorLoggingInterceptor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: Throwable) {
            // The message is the original message, then " : ", then the full request URL.
            val newException: Throwable =
                (e as? UnknownHostException)?.let { DnsException("${it.localizedMessage} : ${chain.request().url}", it) }
                    ?: AnyApiException("${e.localizedMessage} : ${chain.request().url}", e)
            logThrowableWithTag("SKILLZ LOGGER", newException)
            // Only DNS failures are rethrown wrapped; anything else is rethrown as is.
            throw if (e is UnknownHostException) newException else e
        }
    }
}

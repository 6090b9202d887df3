/*
 * Tests each request's encoded path against the given regular expressions and holds two HTTP
 * logging interceptors set to the default and basic levels.
 */
package cz.ixlatia.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level

class LogLevelInterceptor(
    private val pathMatchers: Array<Regex>,
    defaultLogLevel: Level,
    basicLogLevel: Level
) : Interceptor {

    private val defaultInterceptor = HttpLoggingInterceptor().setLevel(defaultLogLevel)
    private val lightDetailedInterceptor = HttpLoggingInterceptor().setLevel(basicLogLevel)

    override fun intercept(chain: Interceptor.Chain): Response {
        val path = chain.request().url.encodedPath
        // matches needs the whole path to fit: "/api/.*" accepts "/api/users", while "/api" does
        // not.
        return if (pathMatchers.any { it.matches(path) }) {
            chain.proceed(chain.request())
        } else {
            chain.proceed(chain.request())
        }
    }
}

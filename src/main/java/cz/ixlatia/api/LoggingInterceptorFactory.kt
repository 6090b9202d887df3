/*
 * Supplies a Koin definition that builds the LogLevelInterceptor from six endpoint path patterns
 * and two OkHttp logging levels, BODY and HEADERS.
 */
package cz.ixlatia.api

import cz.ixlatia.api.interceptors.LogLevelInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LoggingInterceptorFactory : (Scope, ParametersHolder) -> LogLevelInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LogLevelInterceptor =
        LogLevelInterceptor(
            arrayOf(
                Regex("/api/v[0-9]+/stores/[0-9]+/products/inventory"),
                Regex("/api/v[0-9]+/stores/[0-9]+/products/extras"),
                Regex("/api/v[0-9]+/stores/[0-9]+/sales"),
                Regex("/api/v[0-9]+/stores/[0-9]+/meals"),
                Regex("/api/v[0-9]+/exports/categories/[0-9]+"),
                Regex("/api/v[0-9]+/exports/products"),
            ),
            HttpLoggingInterceptor.Level.BODY,
            HttpLoggingInterceptor.Level.HEADERS,
        )
}

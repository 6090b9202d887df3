/*
 * Koin definition that builds a FilterResultsRemoteSourceImpl from the scope's CatalogApi and
 * SearchService and ignores the definition parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.api.CatalogApi
import cz.ixlatia.api.SearchService
import cz.ixlatia.framework.sources.FilterResultsRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

class NumberOfResultsRemoteSourceDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Both arguments are positional: CatalogApi first, then SearchService, matching the
        // constructor.
        return FilterResultsRemoteSourceImpl(
            scope.get<CatalogApi>(CatalogApi::class, null, null),
            scope.get<SearchService>(SearchService::class, null, null)
        )
    }
}

/*
 * Creates a SearchRemoteSource around the scope's SearchService in a single expression; the
 * parameters holder goes unused.
 */
package cz.ixlatia.app

import cz.ixlatia.api.SearchService
import cz.ixlatia.framework.sources.SearchRemoteSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchRemoteSourceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any = SearchRemoteSource(scope.get<SearchService>())
}

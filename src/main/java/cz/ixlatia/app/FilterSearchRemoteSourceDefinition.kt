/*
 * Koin definition that wraps the scope's SearchService in a new FilterSearchRemoteSourceImpl and
 * ignores the definition parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.api.SearchService
import cz.ixlatia.framework.sources.FilterSearchRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

class FilterSearchRemoteSourceDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The search service is the only constructor argument, resolved without a qualifier.
        return FilterSearchRemoteSourceImpl(
            scope.get<SearchService>(SearchService::class, null, null)
        )
    }
}

/*
 * Resolves the FilterSearchRepository from the Koin scope and wraps it in a
 * SearchFilterRepositoryAdapter, returning it as Any; definition parameters are ignored.
 */
package cz.ixlatia.framework

import cz.ixlatia.domain.repository.FilterSearchRepository
import app.filter.SearchFilterRepositoryAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FilterSearchDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val repository = scope.get<FilterSearchRepository>()
        return SearchFilterRepositoryAdapter(repository)
    }
}

/*
 * Resolves the FilterCategoryRepository from the Koin scope and wraps it in a
 * CategoryFilterRepositoryAdapter; it mirrors the search filter definition, using the category
 * repository instead.
 */
package cz.ixlatia.framework

import cz.ixlatia.domain.repository.FilterCategoryRepository
import app.filter.CategoryFilterRepositoryAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FilterCategoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val repository = scope.get<FilterCategoryRepository>()
        return CategoryFilterRepositoryAdapter(repository)
    }
}

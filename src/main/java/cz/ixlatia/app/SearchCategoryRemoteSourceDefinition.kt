/*
 * Internal Koin factory that builds a SearchCategoryRemoteSourceImpl around the CategorySearchApi
 * resolved from the scope; it ignores parameters and returns a new instance on each call.
 */
package cz.ixlatia.app

import cz.ixlatia.api.search.category.CategorySearchApi
import cz.ixlatia.framework.sources.SearchCategoryRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SearchCategoryRemoteSourceDefinition : Function2<Scope, ParametersHolder, SearchCategoryRemoteSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchCategoryRemoteSourceImpl {
        return SearchCategoryRemoteSourceImpl(scope.get<CategorySearchApi>())
    }
}

/*
 * Builds a new SearchRecommendedRepositoryImpl on each call around the
 * SearchRecommendedRemoteSource, which must be defined in the scope. The passed parameters are not
 * used.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.source.SearchRecommendedRemoteSource
import cz.ixlatia.framework.repositories.search.SearchRecommendedRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchRecommendedRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val source = scope.get<SearchRecommendedRemoteSource>()
        return SearchRecommendedRepositoryImpl(source)
    }
}

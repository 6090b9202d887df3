package cz.ixlatia.app

import cz.ixlatia.domain.repository.search.SearchRecommendedRepository
import cz.ixlatia.framework.usecases.search.RecommendedSearchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SearchRecommendedUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Only the unqualified SearchRecommendedRepository binding is used; a named one would never be
     * picked here.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = RecommendedSearchUseCase(
        scope.get<SearchRecommendedRepository>(null, null)
    )
}

/*
 * Koin definition for SearchViewModel. The explicit type arguments make the scope look up
 * SearchUseCases and ContextSource, and the named arguments bind them to searchUseCase and
 * flowProvider.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.vm.search.SearchViewModel
import cz.ixlatia.framework.usecases.search.SearchUseCases
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchViewModelDefinition : Function2<Scope, ParametersHolder, SearchViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SearchViewModel =

        SearchViewModel(
            searchUseCase = p1.get<SearchUseCases>(),
            flowProvider = p1.get<ContextSource>()
        )
}

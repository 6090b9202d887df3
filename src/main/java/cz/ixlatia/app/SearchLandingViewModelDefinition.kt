/*
 * Builds a SearchLandingTabViewModel from the SearchTabVo.LandingTab the caller passes and six
 * dependencies resolved from the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.search.SearchLandingTabViewModel
import cz.ixlatia.app.vm.search.vo.SearchTabVo
import cz.ixlatia.framework.usecases.search.SearchUseCases
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchLandingViewModelDefinition : Function2<Scope, ParametersHolder, SearchLandingTabViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SearchLandingTabViewModel {
        // The landing tab must be the first parameter. searchUseCase is then looked up as
        // SearchUseCases, and the other dependencies by their constructor parameter types.
        val (tabVo: SearchTabVo.LandingTab) = p2
        return SearchLandingTabViewModel(
            searchTabVo = tabVo,
            searchUseCase = (p1.get() as SearchUseCases),
            productUseCase = p1.get(),
            cartUseCase = p1.get(),
            productListUseCase = p1.get(),
            recommendedSearchProvider = p1.get(),
            deliveryStateUseCase = p1.get()
        )
    }
}

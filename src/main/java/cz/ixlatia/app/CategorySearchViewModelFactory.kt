/*
 * Koin definition for CategorySearchViewModel that pulls nothing from the scope; its only input is
 * the tab the caller passes.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.search.CategorySearchViewModel
import cz.ixlatia.app.vm.search.vo.SearchTabVo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategorySearchViewModelFactory : Function2<Scope, ParametersHolder, CategorySearchViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CategorySearchViewModel {
        // The first parameter must be a SearchTabVo.CategoryTab, not any other kind of tab.
        val (tab: SearchTabVo.CategoryTab) = p2
        return CategorySearchViewModel(tab)
    }

}

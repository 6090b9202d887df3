/*
 * Builds a NoResultTabViewModel for the tab the caller passes, plus two dependencies resolved by
 * type.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.search.NoResultTabViewModel
import cz.ixlatia.app.vm.search.vo.SearchTabVo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoResultViewModelDefinition : Function2<Scope, ParametersHolder, NoResultTabViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NoResultTabViewModel {
        // The first parameter must be a SearchTabVo.NoResultTab; the typed destructuring fails
        // when it is missing or has another type.
        val (tab: SearchTabVo.NoResultTab) = p2
        return NoResultTabViewModel(
            p1.get(),
            p1.get(),
            searchTabVo = tab
        )
    }
}

/*
 * Koin definition that builds a CardListViewModel from one scope-resolved dependency and ignores
 * caller parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.profile.cardList.CardListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CardListViewModelDefinition : Function2<Scope, ParametersHolder, CardListViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardListViewModel {
        // The type requested from get is inferred from the constructor's parameter.
        return CardListViewModel(scope.get())
    }

}

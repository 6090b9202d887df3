/*
 * Koin definition that builds a CardListLoaderViewModel from a repository resolved out of the
 * scope it is invoked in.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.SavedCardsRepository
import cz.ixlatia.app.vm.profile.cardList.CardListLoaderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class CardListLoaderViewModelDefinition : Function2<Scope, ParametersHolder, CardListLoaderViewModel> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): CardListLoaderViewModel {
    // SavedCardsRepository is the only dependency, and caller parameters are ignored.
    val it = p1.`get`<SavedCardsRepository>()
    // Each invoke constructs a new view model, so any reuse comes from how this definition is
    // registered.
    return CardListLoaderViewModel(it)
  }
}

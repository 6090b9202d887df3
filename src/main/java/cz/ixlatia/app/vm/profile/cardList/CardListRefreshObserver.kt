/*
 * Pushes each refresh result to the card view model's cardsLiveData, then clears that view model's
 * repository.
 */
package cz.ixlatia.app.vm.profile.cardList

import cz.ixlatia.domain.common.Resource

class CardListRefreshObserver(private val viewModel: CardListViewModel) : (Resource<Unit>) -> Unit {
    override fun invoke(data: Resource<Unit>) {
        viewModel.cardsLiveData.postValue(data)
        viewModel.repository.clear()
    }

}

/*
 * Exposes the saved-card list to the UI as two LiveData values, both fed from the repository's
 * cardsSubject. One Rx chain maps each resource to view objects, turns a stream error into an
 * Error resource and posts the result to resultState. A second chain maps each resource to whether
 * it holds any cards. The first subscription is added to the shared disposables, which onCleared
 * clears.
 */
package cz.ixlatia.app.vm.profile.cardList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData

import cz.ixlatia.app.models.PaymentCard
import cz.ixlatia.app.repositories.SavedCardsRepository
import cz.ixlatia.app.ui.profile.cardList.adapter.vo.PaymentCardVo
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.base.BaseViewModel

class PaymentCardListViewModel(val repository: SavedCardsRepository) : BaseViewModel() {
    /**
     * Starts as Processing so observers see a loading state before the first emission.
     */
    val resultState = MutableLiveData<Resource<List<PaymentCardVo>>>(Resource.Processing())
    val cardsLiveData: LiveData<Boolean>

    init {
        // The repository is cleared before either subscription to cardsSubject is made.
        repository.clear()

        disposables.add(
            repository.cardsSubject
                .map(PaymentCardVoResourceMapper::invoke)
                .onErrorReturn(ThrowableErrorResourceMapper::invoke)
                .doOnNext(PaymentCardListUpdater(this)::invoke)
                .subscribe()
        )

        cardsLiveData = repository.cardsSubject
            .map(NonEmptyDataPredicate::invoke)
            .toLiveData()
    }

    object NonEmptyDataPredicate : (Resource<List<PaymentCard>>) -> Boolean {
        /**
         * Null data and an empty list both give false.
         */
        override fun invoke(resource: Resource<List<PaymentCard>>): Boolean = resource.data?.isNotEmpty()
                ?: false
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

}

package cz.ixlatia.app.vm.profile.cardList;

import androidx.lifecycle.MutableLiveData;

import cz.ixlatia.app.repositories.SavedCardsRepository;
import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.framework.base.BaseViewModel;

import kotlin.Unit;

public final class CardListViewModel extends BaseViewModel {
    public final MutableLiveData<Resource<Unit>> cardsLiveData;
    public final SavedCardsRepository repository;

    public CardListViewModel(SavedCardsRepository repository) {
        this.repository = repository;
        this.cardsLiveData = new MutableLiveData<>();
    }

    /**
     * Deletes the card; its result goes to cardsLiveData and the card list is loaded again. The
     * subscription belongs to the view model, not to the dialog.
     */
    public final void removeCard(String cardId) {
        CardListRefreshObserver refresh = new CardListRefreshObserver(this);
        disposables.add(repository.deleteCard(cardId).doOnSuccess(refresh::invoke).subscribe());
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Runs only after the base class's onCleared.
        disposables.clear();
    }
}

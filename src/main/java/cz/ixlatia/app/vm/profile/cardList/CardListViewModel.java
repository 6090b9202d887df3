package cz.ixlatia.app.vm.profile.cardList;

import androidx.lifecycle.MutableLiveData;

import cz.ixlatia.app.repositories.SettingsRepository;
import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.framework.base.BaseViewModel;

import kotlin.Unit;

public final class CardListViewModel extends BaseViewModel {
    public final MutableLiveData<Resource<Unit>> cardsLiveData;
    public final SettingsRepository repository;

    public CardListViewModel(SettingsRepository repository) {
        this.repository = repository;
        this.cardsLiveData = new MutableLiveData<>();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Runs only after the base class's onCleared. cardsLiveData starts empty and is never
        // filled here.
        DisposableManager.e();
    }
}

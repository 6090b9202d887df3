/*
 * Loads the saved payment cards and exposes them as LiveData. A BehaviorSubject starts with a
 * Processing value and is turned into LiveData that keeps only the latest value. The repository is
 * cleared, and then its cards stream is mapped into PaymentCardVo resources, with any error turned
 * into a value. Each value goes to a CardListLoadObserver built around this view model.
 */
package cz.ixlatia.app.vm.profile.cardList;

import androidx.lifecycle.LiveData;

import cz.ixlatia.app.repositories.SavedCardsRepository;
import cz.ixlatia.app.ui.profile.cardList.adapter.vo.PaymentCardVo;
import cz.ixlatia.common.LiveDataUtilsKtKt;
import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.framework.base.BaseViewModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;

import java.util.List;

public final class CardListLoaderViewModel extends BaseViewModel {
    public CardListLoaderViewModel(SavedCardsRepository repository) {
        this.repository = repository;
        // The seed value means an observer of cardsLiveData sees a Processing state before any
        // cards arrive.
        this.cardsSubject = io.reactivex.subjects.BehaviorSubject.createDefault(new Resource.Processing<>(null));
        // This depends on cardsSubject being assigned on the line before, because toLiveData
        // receives that field.
        this.cardsLiveData = LiveDataUtilsKtKt.toLiveData(this.cardsSubject, BackpressureStrategy.LATEST);
        this.repository.clear();
        // onErrorReturn turns an upstream error into a final item, so the bare subscribe() below
        // gets that item instead of an error signal.
        Observable<Resource<List<PaymentCardVo>>> cardsObservable = this.repository.getCardsSubject().map(PaymentCardVoMapper.INSTANCE::invoke).onErrorReturn(ThrowableErrorMapper.INSTANCE::invoke);
        // The subscription goes to the view model's disposables, which onCleared clears.
        CardListLoadObserver observer = new CardListLoadObserver(this);
        disposables.add(cardsObservable.doOnNext(observer::invoke).subscribe());
    }

    public final io.reactivex.subjects.BehaviorSubject<Resource<List<PaymentCardVo>>> cardsSubject;
    public final LiveData<Resource<List<PaymentCardVo>>> cardsLiveData;
    public final SavedCardsRepository repository;

    @Override
    public final void onCleared() {
        super.onCleared();
        // This runs after super.onCleared(), so any clearing that the base class does comes first.
        disposables.clear();
    }
}

package cz.ixlatia.app.vm.profile.cardList;

import androidx.lifecycle.LiveData;

import cz.ixlatia.api.DispatchingAdapter;
import cz.ixlatia.api.SwitchingFunctionAdapter2;
import cz.ixlatia.app.repositories.SettingsRepository;
import cz.ixlatia.app.ui.profile.cardList.adapter.vo.PaymentCardVo;
import cz.ixlatia.common.LiveDataUtilsKt;
import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.framework.base.BaseViewModel;

import io.reactivex.Observable;

import java.util.List;

public final class CardListLoaderViewModel extends BaseViewModel {
    public CardListLoaderViewModel(SettingsRepository repository) {
        this.repository = repository;
        // The subject starts in Processing, so observers of cardsLiveData see a loading value
        // before any settings arrive.
        this.cardsSubject = io.reactivex.subjects.BehaviorSubject.createDefault(new Resource.Processing(null, 1, null));
        this.cardsLiveData = LiveDataUtilsKt.toLiveData(this.cardsSubject, 5);
        // The repository is cleared before its settings stream is subscribed below.
        this.repository.clear();
        // Settings pass through PaymentCardVoMapper, and ThrowableErrorMapper is applied to the
        // mapped stream.
        Observable cardsObservable = (this.repository.getSettingsSubject().map(new SwitchingFunctionAdapter2(20, PaymentCardVoMapper.INSTANCE))).onErrorReturn(new DispatchingAdapter(19, ThrowableErrorMapper.INSTANCE));
        // The subscription goes to DisposableManager.d, and onCleared calls DisposableManager.a.
        DisposableManager.d(new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(cardsObservable, new androidx.compose.ui.graphics.colorspace.l_2(new CardListLoadObserver(this), 10), io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe());
    }

    public final io.reactivex.subjects.BehaviorSubject<Resource<List<PaymentCardVo>>> cardsSubject;
    public final LiveData cardsLiveData;
    public final SettingsRepository repository;

    @Override
    public final void onCleared() {
        super.onCleared();
        DisposableManager.a();
    }
}

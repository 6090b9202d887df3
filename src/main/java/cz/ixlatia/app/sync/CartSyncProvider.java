package cz.ixlatia.app.sync;

import cz.ixlatia.app.data.Progress;
import cz.ixlatia.app.user.cart.CartManagerImpl;
import cz.ixlatia.app.user.cart.CartRefreshFunction;
import cz.ixlatia.app.user.cart.CartRepository;

import io.reactivex.Observable;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public final class CartSyncProvider extends BaseSyncProvider {

    public final CartRepository cartManager;

    public CartSyncProvider(CartRepository cartManager) {
        // Waits at most 60000 ms between cart syncs, and not at all once the last one is over an
        // hour old.
        super("cartSyncProvider", TimeUnit.SECONDS.toMillis(60));
        this.cartManager = cartManager;
    }

    @Override
    public final Observable createObservable(final Progress progress) {
        // The cart version feeds the chain, and the same progress object goes to both the next and
        // the error handlers.
        // r_2 kind 0: the manager's cart refresh (the server's cart becomes the cart, then its review).
        Observable source = Observable.just(true).flatMap(refresh -> new CartRefreshFunction((CartManagerImpl) cartManager).invoke(refresh));
        // k_2 kind 0 and card.w_2 kind 0: the run's progress is complete, or cancelled on an error.
        io.reactivex.functions.Consumer<Object> nextHandler = value -> { progress.complete = true; progress.updates.onNext(progress); };
        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        Observable withNext = new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(source, nextHandler, emptyConsumer, emptyAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        io.reactivex.functions.Consumer<Throwable> errorHandler = error -> { progress.cancelled = true; progress.updates.onNext(progress); };
        return new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(withNext, emptyConsumer, errorHandler, emptyAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }

}

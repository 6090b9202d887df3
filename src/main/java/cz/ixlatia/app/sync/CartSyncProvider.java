package cz.ixlatia.app.sync;

import androidx.compose.ui.graphics.colorspace.r_2;

import com.adyen.checkout.card.w_2;
import com.facebook.login.k_2;

import cz.ixlatia.app.data.Progress;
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
        Observable source = Observable.just(cartManager.getCartVersion()).v(new r_2(this, 0));
        k_2 nextHandler = new k_2(progress, 0);
        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        Observable withNext = new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(source, nextHandler, emptyConsumer, emptyAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        w_2 errorHandler = new w_2(progress, 0);
        return new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(withNext, emptyConsumer, errorHandler, emptyAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }

}

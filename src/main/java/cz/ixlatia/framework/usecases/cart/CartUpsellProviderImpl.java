/*
 * Supplies the upper, lower and checkout upsell streams from the upsell repository. Each stream is
 * delivered on the main-thread executor, and its errors are replaced by a resource built by that
 * stream's own error mapper. Cart item changes from the cart repository are exposed as upsell
 * update events. Price observation is delegated to the product list use case.
 */
package cz.ixlatia.framework.usecases.cart;

import app.cart.CartRepository;
import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.PriceType;
import cz.ixlatia.domain.model.upsell.Upsell;
import cz.ixlatia.domain.repository.UpsellRepository;
import cz.ixlatia.framework.usecases.product.ProductListUseCase;

import executors.AppExecutors;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;
import io.reactivex.schedulers.Schedulers;

public final class CartUpsellProviderImpl implements CartUpsellProvider {
    public final UpsellRepository upsellRepository;
    public final CartRepository cartRepository;
    public final ProductListUseCase productUseCase;

    public CartUpsellProviderImpl(
            UpsellRepository upsellRepository,
            CartRepository cartRepository,
            ProductListUseCase productUseCase) {
        this.upsellRepository = upsellRepository;
        this.cartRepository = cartRepository;
        this.productUseCase = productUseCase;
    }

    @Override
    public void clearUpsells() {
        // The two arguments are the same ids that getUpperUpsell and getLowerUpsell request; the
        // checkout id 3 is not reloaded here.
        upsellRepository.reloadUpsell(1, 2);
    }

    @Override
    public kotlinx.coroutines.flow.Flow observePrice(long productId, PriceType priceType) {
        return productUseCase.getUpsellProducts(productId, priceType);
    }

    @Override
    public ObservableFromPublisher observeUpsellUpdates() {
        // Wraps the cart items publisher so that subscribers can consume it as an Observable. Each
        // subscription subscribes to the repository stream directly.
        return new ObservableFromPublisher<>(cartRepository.observeCartItems());
    }

    @Override
    public Flowable getCheckoutUpsell() {
        Flowable<Resource<Upsell>> checkoutUpsell = upsellRepository.getCheckoutUpsell(3L);
        java.util.concurrent.Executor scheduler = AppExecutors.mainThread;
        // From here on, downstream values and the mapped error are delivered on the main thread
        // through the executor.
        Flowable<Resource<Upsell>> observed = checkoutUpsell.observeOn(Schedulers.from(scheduler));
        // onErrorReturn emits the single mapped resource and then completes, so a failure ends the
        // stream instead of reaching the subscriber as an error. The raw cast is there because the
        // mapper's declared result is not typed as Resource<Upsell>.
        return observed.onErrorReturn(error -> (Resource<Upsell>) (Resource) CheckoutUpsellResourceErrorMapper.INSTANCE.getInstance().invoke(error));
    }

    @Override
    public Flowable getLowerUpsell() {
        // Requests the lower upsell with id 2, in contrast to 1 for upper and 3 for checkout.
        Flowable<Resource<Upsell>> lowerUpsell = upsellRepository.getLowerUpsell(2L);
        java.util.concurrent.Executor scheduler = AppExecutors.mainThread;
        Flowable<Resource<Upsell>> observed = lowerUpsell.observeOn(Schedulers.from(scheduler));
        // Each getter is paired with its own
        // error mapper.
        return observed.onErrorReturn(error -> (Resource<Upsell>) (Resource) LowerUpsellResourceErrorMapper.INSTANCE.getInstance().invoke(error));
    }

    @Override
    public Flowable getUpperUpsell() {
        Flowable<Resource<Upsell>> upperUpsell = upsellRepository.getUpperUpsell(1L);
        java.util.concurrent.Executor scheduler = AppExecutors.mainThread;
        Flowable<Resource<Upsell>> observed = upperUpsell.observeOn(Schedulers.from(scheduler));
        return observed.onErrorReturn(error -> (Resource<Upsell>) (Resource) UpperUpsellResourceErrorMapper.INSTANCE.getInstance().invoke(error));
    }
}

/*
 * Builds a product's stock LiveData for cart rows. It reads the stock Flowable from the fragment's
 * CartViewModel repository and maps each emission with a ProductStockResourceMapper created for
 * the secondary id. A stream error is replaced by the value from EmptyCartResultMapper.
 */
package cz.ixlatia.app.ui.cart;

import cz.ixlatia.api.FunctionAdapter;
import cz.ixlatia.api.ResultAdapter;
import cz.ixlatia.app.ui.cart.adapter.StockFlowProvider;
import cz.ixlatia.app.vm.cart.EmptyCartResultMapper;
import cz.ixlatia.app.vm.cart.ProductStockResourceMapper;

import io.reactivex.Flowable;
import app.livedata.ForwardingLiveData;


public final class CartStockFlowProvider implements StockFlowProvider {
    /**
     * The view model is looked up on every call, not stored, so the fragment must be able to
     * supply it whenever a stock flow is requested.
     */
    public final CartFragment fragment;

    public CartStockFlowProvider(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public ForwardingLiveData getStockFlow(long productId, long secondaryId) {
        Flowable stock = this.fragment.getCartViewModel().getStockRepository().getStock(productId);
        ProductStockResourceMapper stockMapper = new ProductStockResourceMapper(secondaryId);
        FunctionAdapter mapFunction = new FunctionAdapter(13, (kotlin.jvm.functions.Function1) stockMapper);
        io.reactivex.Flowable mapped = stock.map(mapFunction);
        ResultAdapter resultFunction = new ResultAdapter(17, (kotlin.jvm.functions.Function1) EmptyCartResultMapper.INSTANCE);
        // fromPublisher subscribes only while the LiveData has active observers, and onErrorReturn
        // ends a failing stream with a value instead of an error.
        return ForwardingLiveData.Factory.from(androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(mapped.onErrorReturn(resultFunction)));
    }
}

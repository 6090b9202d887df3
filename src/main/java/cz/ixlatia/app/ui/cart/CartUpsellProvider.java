/*
 * Converts the upsell use case's flow for a product and price type into LiveData for cart
 * adapters. The flow is collected in the CartViewModel's viewModelScope context, so collection is
 * tied to that view model's lifetime.
 */
package cz.ixlatia.app.ui.cart;

import androidx.lifecycle.LiveData;

import cz.ixlatia.app.ui.cart.adapter.UpsellProvider;
import cz.ixlatia.app.vm.cart.CartViewModel;
import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.PriceType;
import cz.ixlatia.domain.model.upsell.UpsellProductData;
import app.livedata.ForwardingLiveData;

public final class CartUpsellProvider implements UpsellProvider {
    public final CartFragment fragment;

    public CartUpsellProvider(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public LiveData<Resource<UpsellProductData>> getUpsellProducts(long productId, PriceType priceType) {
        CartViewModel cartViewModel = this.fragment.getCartViewModel();
        // asLiveData collects the flow while the LiveData has observers, and the result is wrapped
        // by ForwardingLiveData.
        return ForwardingLiveData.Factory.from(androidx.lifecycle.FlowLiveDataConversions.asLiveData(cartViewModel.getUpsellUseCase().getUpsellProducts(productId, priceType), androidx.lifecycle.ViewModelKt.getViewModelScope(cartViewModel).getCoroutineContext()));
    }
}

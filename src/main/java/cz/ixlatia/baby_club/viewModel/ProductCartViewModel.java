/*
 * Holds the product flow and coroutine cart use cases passed to its constructor, exposing them as
 * public final fields for callers; it adds no logic of its own.
 */
package cz.ixlatia.baby_club.viewModel;

import androidx.lifecycle.ViewModel;

import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase;
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase;

public final class ProductCartViewModel extends ViewModel {
    public final CartManagementCoroutinesUseCase cartUseCases;
    public final ProductFlowUseCase productUseCases;

    public ProductCartViewModel(ProductFlowUseCase productFlowUseCase, CartManagementCoroutinesUseCase cartManagementCoroutinesUseCase) {
        this.productUseCases = productFlowUseCase;
        this.cartUseCases = cartManagementCoroutinesUseCase;
    }
}

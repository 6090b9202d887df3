/*
 * Holds the state for buying again from one order, along with the repositories and use cases it
 * needs. Construction publishes a starting state right away and launches fetchDataCoroutine in
 * viewModelScope. That coroutine is handed this view model, so it can reach orderId, the
 * collaborators and mutableState.
 */
package cz.ixlatia.app.vm.profile.buyagain;

import androidx.lifecycle.ViewModel;

import cz.ixlatia.app.user.cart.CartRepository;
import cz.ixlatia.app.usecases.order.OrderRepositoryHolder;
import cz.ixlatia.domain.repository.ShoppingListsRepository;
import cz.ixlatia.framework.usecases.product.ProductDataSource;
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BuyAgainViewModel extends ViewModel {
    public final CartRepository cart;
    public final long orderId;
    public final ProductFlowUseCase productsToCartUseCase;
    public final ProductDataSource productsUseCase;
    public final OrderRepositoryHolder repeatOrderUseCase;
    public final ShoppingListsRepository shoppingListsRepository;
    /**
     * The starting state is an empty list, 0, null, true and null. It is set by a field
     * initializer, so it exists before the constructor body launches the fetch.
     */
    public final MutableStateFlow<BuyAgainUiState> mutableState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new BuyAgainUiState(java.util.Collections.emptyList(), 0, null, true, null));
    /**
     * This is the same object as mutableState, not a read-only copy, so a value emitted through
     * either field reaches every collector of both.
     */
    public final MutableStateFlow<BuyAgainUiState> state = mutableState;

    public BuyAgainViewModel(long orderId, OrderRepositoryHolder repeatOrderUseCase, ProductFlowUseCase productsToCartUseCase, ProductDataSource productsUseCase, ShoppingListsRepository shoppingListsRepository, CartRepository cart) {
        this.orderId = orderId;
        this.repeatOrderUseCase = repeatOrderUseCase;
        this.productsToCartUseCase = productsToCartUseCase;
        this.productsUseCase = productsUseCase;
        this.shoppingListsRepository = shoppingListsRepository;
        this.cart = cart;
        // The launch comes after every field assignment, so the coroutine always finds them set.
        // It runs once for each view model and stops when viewModelScope is cancelled.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FetchDataCoroutineKt.fetchDataCoroutine(this, continuation));
    }
}

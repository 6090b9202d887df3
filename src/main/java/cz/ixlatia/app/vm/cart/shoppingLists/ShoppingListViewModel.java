/*
 * ViewModel for one shopping list identified by listId, holding order and product use cases and a
 * state flow for the UI. The constructor seeds the state with an empty list, a true flag and null.
 * It then launches fetchOrderCoroutine in viewModelScope, so loading starts as soon as the
 * ViewModel is created and is cancelled when the ViewModel is cleared.
 */
package cz.ixlatia.app.vm.cart.shoppingLists;

import androidx.lifecycle.ViewModel;

import cz.ixlatia.app.usecases.order.OrderRepositoryHolder;
import cz.ixlatia.framework.usecases.product.ProductDataSource;
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ShoppingListViewModel extends ViewModel {

    public final long listId;
    public final OrderRepositoryHolder orderUseCase;
    public final ProductFlowUseCase productListUseCase;
    public final ProductDataSource productUseCase;
    public final MutableStateFlow<OrderShoppingListUiState> stateFlow;
    public final MutableStateFlow<OrderShoppingListUiState> state;

    public ShoppingListViewModel(long listId, OrderRepositoryHolder orderUseCase, ProductFlowUseCase productListUseCase, ProductDataSource productUseCase) {
        super();
        this.listId = listId;
        this.orderUseCase = orderUseCase;
        this.productListUseCase = productListUseCase;
        this.productUseCase = productUseCase;
        // The flow is assigned before the launch below, so the coroutine always finds it
        // initialised.
        stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new OrderShoppingListUiState(java.util.Collections.emptyList(), true, null));
        // state and stateFlow refer to the same MutableStateFlow, so any value set through one is
        // seen by collectors of the other.
        state = stateFlow;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FetchOrderCoroutineKt.fetchOrderCoroutine(this, continuation));
    }
}

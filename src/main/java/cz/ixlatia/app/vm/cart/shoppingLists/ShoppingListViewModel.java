package cz.ixlatia.app.vm.cart.shoppingLists;

import androidx.lifecycle.ViewModel;

import cz.ixlatia.app.usecases.order.OrderRepositoryHolder;
import cz.ixlatia.framework.usecases.product.ProductDataSource;
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase;

import kotlinx.coroutines.e_2;
import kotlinx.coroutines.flow.d0_2;
import kotlinx.coroutines.flow.i1_2;

/**
 * Loads the shopping list for listId as soon as it is created.
 */
public final class ShoppingListViewModel extends ViewModel {

    public final long listId;
    public final OrderRepositoryHolder orderUseCase;
    public final ProductFlowUseCase productListUseCase;
    public final ProductDataSource productUseCase;
    public final i1_2 stateFlow;
    public final i1_2 state;

    public ShoppingListViewModel(long listId, OrderRepositoryHolder orderUseCase, ProductFlowUseCase productListUseCase, ProductDataSource productUseCase) {
        super();
        this.listId = listId;
        this.orderUseCase = orderUseCase;
        this.productListUseCase = productListUseCase;
        this.productUseCase = productUseCase;
        // state and stateFlow are the same object. The initial state is set before the fetch
        // starts.
        stateFlow = d0_2.a(new OrderShoppingListUiState(5, true));
        state = stateFlow;
        // Launched last, so every field is assigned before FetchOrderCoroutine receives this.
        e_2.b(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0, new FetchOrderCoroutine(this, null), 3);
    }
}

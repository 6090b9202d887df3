/*
 * A shared base for the shopping list view models. It stores the lists repository and the product
 * reference, and it publishes an empty ShoppingListsCreateNewUiState. The same flow object is
 * exposed as both mutableState and state. Construction launches FetchNameSuggestionsSuspend in
 * viewModelScope. T appears in no member shown here.
 */
package cz.ixlatia.app.vm.shoppinglists;

import androidx.lifecycle.ViewModel;

import cz.ixlatia.domain.repository.ShoppingListsRepository;
import cz.ixlatia.framework.usecases.product.ProductRepositoryRef;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class ShoppingListBaseViewModel<T> extends ViewModel {
    public final ProductRepositoryRef productsUseCase;
    public final ShoppingListsRepository repository;

    public ShoppingListBaseViewModel(ShoppingListsRepository repository, ProductRepositoryRef productsUseCase) {
        this.repository = repository;
        this.productsUseCase = productsUseCase;
        // The state fields have no initializers, so they must be assigned here, before the launch
        // whose task is handed this object.
        this.mutableState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new ShoppingListsCreateNewUiState());
        this.state = this.mutableState;
        // This launch happens inside the base constructor, before any subclass constructor body
        // runs, so subclass fields are still unset when it starts.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new FetchNameSuggestionsSuspend(this).execute(continuation));
    }

    public final MutableStateFlow<ShoppingListsCreateNewUiState> mutableState;
    public final MutableStateFlow<ShoppingListsCreateNewUiState> state;
}

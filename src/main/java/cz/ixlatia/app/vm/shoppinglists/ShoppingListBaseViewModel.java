package cz.ixlatia.app.vm.shoppinglists;

import androidx.lifecycle.ViewModel;

import cz.ixlatia.domain.repository.ShoppingListsRepository;
import cz.ixlatia.framework.usecases.product.ProductRepositoryRef;

import kotlinx.coroutines.flow.i1_2;

public abstract class ShoppingListBaseViewModel<T> extends ViewModel {
    public final ProductRepositoryRef productsUseCase;
    public final ShoppingListsRepository repository;

    public ShoppingListBaseViewModel(ShoppingListsRepository repository, ProductRepositoryRef productsUseCase) {
        this.repository = repository;
        this.productsUseCase = productsUseCase;
        // Every subclass starts from ShoppingListsCreateNewUiState, whatever T is.
        this.mutableState = kotlinx.coroutines.flow.d0_2.a(new ShoppingListsCreateNewUiState(0));
        this.state = this.mutableState;
        // All fields, including mutableState, are set before the launch, because the coroutine
        // receives this.
        kotlinx.coroutines.e_2.b(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0, new FetchNameSuggestionsSuspend((ShoppingListBaseViewModel<Object>) this, null), 3);
    }

    public final i1_2 mutableState;
    public final i1_2 state;
}

package cz.ixlatia.app.vm.shoppinglists;

import cz.ixlatia.domain.repository.ShoppingListsRepository;
import cz.ixlatia.framework.usecases.product.ProductRepositoryRef;

public final class ShoppingListNameViewModel extends ShoppingListBaseViewModel<String> {
    /**
     * The same repository passed to the base class, where it is also stored as repository.
     */
    public final ShoppingListsRepository shoppingListsRepository;

    public ShoppingListNameViewModel(ShoppingListsRepository shoppingListsRepository, ProductRepositoryRef productRepositoryRef) {
        super(shoppingListsRepository, productRepositoryRef);
        this.shoppingListsRepository = shoppingListsRepository;
    }

    /** Saves the cart as a list named input; mode is the create dialogs' request mode, which the request doesn't carry. */
    public final void createShoppingList(String input, int mode) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CreateShoppingListFromCartSuspendKt.createShoppingList(this, input, continuation));
    }
}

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
}

/*
 * Binds the base view model's type parameter to CreateFromOrderData and adds a second field
 * pointing to the repository it was given.
 */
package cz.ixlatia.app.vm.shoppinglists;

import app.shoppinglists.order.CreateFromOrderData;
import cz.ixlatia.domain.repository.ShoppingListsRepository;
import cz.ixlatia.framework.usecases.product.ProductRepositoryRef;

public final class ShoppingListDetailViewModel extends ShoppingListBaseViewModel<CreateFromOrderData> {
    public final ShoppingListsRepository shoppingListsRepository;

    public ShoppingListDetailViewModel(ShoppingListsRepository shoppingListsRepository, ProductRepositoryRef productRepositoryRef) {
        super(shoppingListsRepository, productRepositoryRef);
        // This is the same object the base class stores in repository. It is assigned only after
        // super() has already launched the name-suggestion fetch.
        this.shoppingListsRepository = shoppingListsRepository;
    }
}

package cz.ixlatia.api.shoppinglists;

import coroutines.CoroutineDebugMetadata;
import coroutines.CoroutineImplBase;

import kotlin.coroutines.Continuation;

/**
 * Holds resume state for addProductsToShoppingList; label records the suspension point, result the
 * resumed value.
 */
@CoroutineDebugMetadata(
    c = "cz.ixlatia.api.shoppinglists.ShoppingListsApiService",
    f = "ShoppingListsApiService.kt",
    l = {67},
    m = "addProductsToShoppingList"
)
public final class AddProductsToShoppingListContinuation extends CoroutineImplBase {
    Object result;
    Object savedValue;
    int label;
    final ShoppingListsApiService service;

    public AddProductsToShoppingListContinuation(ShoppingListsApiService service, Continuation<? super AddProductsToShoppingListContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public Object invokeSuspend(Object raw) {
        this.result = raw;
        // The sign bit marks this continuation as resumed, so the service method reuses it rather
        // than wrapping a new one.
        this.label = this.label | Integer.MIN_VALUE;
        return service.addProductsToShoppingList(0L, null, this);
    }
}

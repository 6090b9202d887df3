/*
 * Resumes a suspended addProductIdsToShoppingList call on ShoppingListsApiService. invokeSuspend
 * stores the resumed value in result, sets the sign bit of label, and calls the method again with
 * itself, so it continues from the stored point.
 */
package cz.ixlatia.api.shoppinglists;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Holds resume state for addProductIdsToShoppingList; label records the suspension point, result the
 * resumed value.
 */
@DebugMetadata(
    c = "cz.ixlatia.api.shoppinglists.ShoppingListsApiService",
    f = "ShoppingListsApiService.kt",
    l = {67},
    m = "addProductIdsToShoppingList"
)
public final class AddProductsToShoppingListContinuation extends ContinuationImpl {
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
        // ORing with Integer.MIN_VALUE keeps the low bits. For example, label 1 becomes
        // 0x80000001, which marks the re-entry as a resume, not a fresh call.
        this.label = this.label | Integer.MIN_VALUE;
        // Passes 0L and null for the arguments and returns whatever the method returns.
        return service.addProductIdsToShoppingList(0L, null, this);
    }
}

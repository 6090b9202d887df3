/*
 * Continuation for CartViewModel.getShoppingListCount. It keeps the last result, the label step
 * and one saved value across suspensions, and resuming calls
 * CartViewModel.refreshPreviewOfShoppingLists with this object.
 */
package cz.ixlatia.app.vm.cart;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "cz.ixlatia.app.vm.cart.CartViewModel",
        f = "CartViewModel.kt",
        l = {652},
        m = "getShoppingListCount"
)
public final class ShoppingListCountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object result;
    int label;
    Object L$0;
    final CartViewModel this$0;

    public ShoppingListCountContinuation(CartViewModel viewModel, kotlin.coroutines.Continuation<? super ShoppingListCountContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption, so the callee continues from the stored
        // label rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return CartViewModel.refreshPreviewOfShoppingLists(this.this$0, this);
    }
}

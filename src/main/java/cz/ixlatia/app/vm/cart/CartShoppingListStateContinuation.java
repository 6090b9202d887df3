/*
 * Continuation for CartViewModel.getCartShoppingListState. It keeps the last result, the label
 * step and one saved value across suspensions, and resuming re-enters
 * CartViewModel.refreshCartShoppingList with this same object.
 */
package cz.ixlatia.app.vm.cart;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "cz.ixlatia.app.vm.cart.CartViewModel",
   f = "CartViewModel.kt",
   l = {662},
   m = "getCartShoppingListState"
)
public final class CartShoppingListStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object result;
   int label;
   Object L$0;
   final CartViewModel this$0;

   public CartShoppingListStateContinuation(CartViewModel viewModel, kotlin.coroutines.Continuation<? super CartShoppingListStateContinuation> continuation) {
      super((kotlin.coroutines.Continuation) continuation);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit set on label tells the callee to resume from the saved step.
      this.label |= Integer.MIN_VALUE;
      return CartViewModel.refreshCartShoppingList(this.this$0, this);
   }
}

/*
 * Continuation for CartViewModel.getPastOrders. It keeps the last result, the label step and one
 * saved value, and resuming calls CartViewModel.refreshOrders with this object.
 */
package cz.ixlatia.app.vm.cart;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "cz.ixlatia.app.vm.cart.CartViewModel",
   f = "CartViewModel.kt",
   l = {642},
   m = "getPastOrders"
)
public final class PastOrdersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object result;
   int label;
   Object L$0;
   final CartViewModel this$0;

   public PastOrdersContinuation(CartViewModel viewModel, kotlin.coroutines.Continuation<? super PastOrdersContinuation> continuation) {
      super((kotlin.coroutines.Continuation) continuation);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The flagged label marks a resumption, so refreshOrders reuses this state.
      this.label |= Integer.MIN_VALUE;
      return CartViewModel.refreshOrders(this.this$0, this);
   }
}

/*
 * Holds the suspended state of OrderReviewViewModelDelegate.submitOrderInternal. When resumed it
 * stores the result, sets the high bit of label and calls submitOrderInternal again with itself as
 * the continuation, passing null and false for the other arguments.
 */
package cz.ixlatia.app.vm.order;

import kotlin.coroutines.Continuation;

@at.e_2(c = "cz.ixlatia.app.vm.order.OrderReviewViewModelDelegate", f = "OrderReviewViewModelDelegate.kt", l = {60, 63}, m = "submitOrderInternal")
public final class SubmitOrderInternalContinuation extends at.c_2 {
    java.lang.Object L$0;
    java.lang.Object L$1;
    int label;
    java.lang.Object result;
    final OrderReviewViewModelDelegate this$0;

    public SubmitOrderInternalContinuation(OrderReviewViewModelDelegate delegate, Continuation<? super SubmitOrderInternalContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = delegate;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return OrderReviewViewModelDelegate.submitOrderInternal(this.this$0, null, false, this);
    }
}

/*
 * Resumes AbTestPricingUseCase.getVariant after a suspension. It keeps the resumed result and a
 * label, and invokeSuspend calls getVariant again with itself as the continuation.
 */
package cz.ixlatia.framework.usecases.product;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "cz.ixlatia.framework.usecases.product.AbTestPricingUseCase", f = "AbTestPricingUseCase.kt", l = {14}, m = "getVariant")
public final class AbTestPricingGetVariantContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object result;
    int label;
    final /* synthetic */ AbTestPricingUseCase this$0;

    public AbTestPricingGetVariantContinuation(AbTestPricingUseCase abTestPricingUseCase, kotlin.coroutines.Continuation<? super AbTestPricingGetVariantContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.this$0 = abTestPricingUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits, so getVariant receives the marked
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getVariant(this);
    }
}

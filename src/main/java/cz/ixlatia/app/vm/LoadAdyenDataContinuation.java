/*
 * Keeps the suspended state of MealVouchersViewModel.loadAdyenData between resumptions: the last
 * result, the label step index and one saved local.
 */
package cz.ixlatia.app.vm;

@at.e_2(
        c = "cz.ixlatia.app.vm.MealVouchersViewModel",
        f = "MealVouchersViewModel.kt",
        l = {144, 144},
        m = "loadAdyenData"
)
public final class LoadAdyenDataContinuation extends at.c_2 {
    Object result;
    int label;
    Object L$0;
    final MealVouchersViewModel this$0;

    public LoadAdyenDataContinuation(MealVouchersViewModel viewModel, kotlin.coroutines.d_2<? super LoadAdyenDataContinuation> continuation) {
        super((kotlin.coroutines.d_2) continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so loadAdyenData reuses this
        // object instead of wrapping it in a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAdyenData(this);
    }
}

/*
 * Continuation used while BaseCategoryViewModel fetches impression ids. It keeps the last result,
 * the label step and one saved value, and resuming calls BaseCategoryViewModel.fetchImpressions
 * with this object.
 */
package cz.ixlatia.app.vm.categories;

@at.e_2(
        c = "cz.ixlatia.app.vm.categories.BaseCategoryViewModel",
        f = "BaseCategoryViewModel.kt",
        l = {154},
        m = "fetchImpressionIds"
)
public final class FetchImpressionIdsContinuation extends at.c_2 {
    Object result;
    int label;
    Object L$0;
    final BaseCategoryViewModel this$0;

    public FetchImpressionIdsContinuation(BaseCategoryViewModel viewModel, kotlin.coroutines.d_2<? super FetchImpressionIdsContinuation> continuation) {
        super((kotlin.coroutines.d_2) continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resumption, so fetchImpressions reuses this continuation
        // instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return BaseCategoryViewModel.fetchImpressions(this.this$0, this);
    }
}

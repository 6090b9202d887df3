/*
 * Holds the suspended state of FavoriteViewModel.invalidateComponentCache between its suspension
 * points: the view model, a label for where to resume, a saved value and the last result.
 */
package cz.ixlatia.app.vm.favorite;

@at.e_2(c = "cz.ixlatia.app.vm.favorite.FavoriteViewModel", f = "FavoriteViewModel.kt", l = {326, 327}, m = "invalidateComponentCache")
public final class InvalidateComponentCacheContinuation extends at.c_2 {
    Object savedState;
    int label;
    Object result;
    final FavoriteViewModel viewModel;

    public InvalidateComponentCacheContinuation(FavoriteViewModel favoriteViewModel, kotlin.coroutines.d_2<? super InvalidateComponentCacheContinuation> continuation) {
        super((kotlin.coroutines.d_2) continuation);
        this.viewModel = favoriteViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters invalidateComponentCache with this same
        // object and the stored result.
        this.label |= Integer.MIN_VALUE;
        return FavoriteViewModel.invalidateComponentCache(this.viewModel, this);
    }
}

package cz.ixlatia.app.vm.favorite;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "cz.ixlatia.app.vm.favorite.FavoriteViewModel", f = "FavoriteViewModel.kt", l = {326, 327}, m = "invalidateComponentCache")
public final class InvalidateComponentCacheContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedState;
    int label;
    Object result;
    final FavoriteViewModel viewModel;

    public InvalidateComponentCacheContinuation(FavoriteViewModel favoriteViewModel, kotlin.coroutines.Continuation<? super InvalidateComponentCacheContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.viewModel = favoriteViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit tells invalidateComponentCache it is resuming with this object, so
        // it reuses the saved label and state.
        this.label |= Integer.MIN_VALUE;
        return FavoriteViewModel.invalidateComponentCache(this.viewModel, this);
    }
}

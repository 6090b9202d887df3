package cz.ixlatia.app.vm.shoppinglists;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "cz.ixlatia.app.vm.shoppinglists.ShoppingListAddToListViewModel", f = "ShoppingListAddToListViewModel.kt", l = {47}, m = "getShoppingListPreview")
public final class GetShoppingListPreviewContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    Object savedObject;
    final ShoppingListAddToListViewModel viewModel;

    public GetShoppingListPreviewContinuation(ShoppingListAddToListViewModel viewModel, kotlin.coroutines.Continuation<? super GetShoppingListPreviewContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call, so getShoppingListPreview continues from
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return ShoppingListAddToListViewModel.access$getShoppingListPreview(this.viewModel, this);
    }
}

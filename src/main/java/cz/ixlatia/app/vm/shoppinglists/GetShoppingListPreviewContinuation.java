/*
 * A continuation for ShoppingListAddToListViewModel.getShoppingListPreview. It keeps one object in
 * savedObject across the suspension and stores the resume value in result. invokeSuspend re-enters
 * the method through access$getShoppingListPreview with this object.
 */
package cz.ixlatia.app.vm.shoppinglists;

@at.e_2(c = "cz.ixlatia.app.vm.shoppinglists.ShoppingListAddToListViewModel", f = "ShoppingListAddToListViewModel.kt", l = {47}, m = "getShoppingListPreview")
public final class GetShoppingListPreviewContinuation extends at.c_2 {
    int label;
    Object result;
    Object savedObject;
    final ShoppingListAddToListViewModel viewModel;

    public GetShoppingListPreviewContinuation(ShoppingListAddToListViewModel viewModel, kotlin.coroutines.d_2<? super GetShoppingListPreviewContinuation> completion) {
        super((kotlin.coroutines.d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits of label are kept and only the sign bit is set, so a label of 0 becomes
        // Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return ShoppingListAddToListViewModel.access$getShoppingListPreview(this.viewModel, this);
    }
}

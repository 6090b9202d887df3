/*
 * A continuation for ShoppingListAddToListViewModel.getProductUserData. result stores the value it
 * resumes with, and savedObject keeps one object across the suspension. invokeSuspend re-enters
 * the method through access$getProductUserData and passes this object.
 */
package cz.ixlatia.app.vm.shoppinglists;

@at.e_2(c = "cz.ixlatia.app.vm.shoppinglists.ShoppingListAddToListViewModel", f = "ShoppingListAddToListViewModel.kt", l = {60}, m = "getProductUserData")
public final class GetProductUserDataContinuation extends at.c_2 {
    int label;
    Object result;
    Object savedObject;
    final ShoppingListAddToListViewModel viewModel;

    public GetProductUserDataContinuation(ShoppingListAddToListViewModel viewModel, kotlin.coroutines.d_2<? super GetProductUserDataContinuation> completion) {
        super((kotlin.coroutines.d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing sets only the sign bit and keeps the low bits. For example, a label of 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return ShoppingListAddToListViewModel.access$getProductUserData(this.viewModel, this);
    }
}

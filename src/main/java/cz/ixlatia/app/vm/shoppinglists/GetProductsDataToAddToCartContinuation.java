/*
 * A continuation for ShoppingListViewModel.getProductsDataToAddToCart. Across a suspension it
 * keeps one long, one int and five objects in its saved fields, and it stores the resume value in
 * result. invokeSuspend then re-enters the method through access$getProductsDataToAddToCart and
 * passes this object.
 */
package cz.ixlatia.app.vm.shoppinglists;

@at.e_2(c = "cz.ixlatia.app.vm.shoppinglists.ShoppingListViewModel", f = "ShoppingListViewModel.kt", l = {369}, m = "getProductsDataToAddToCart")
public final class GetProductsDataToAddToCartContinuation extends at.c_2 {
    int label;
    Object result;
    long savedLong;
    Object savedObject0;
    Object savedObject1;
    Object savedObject2;
    int savedInt;
    Object savedObject3;
    Object savedObject4;
    final ShoppingListViewModel viewModel;

    public GetProductsDataToAddToCartContinuation(ShoppingListViewModel shoppingListViewModel, kotlin.coroutines.d_2<? super GetProductsDataToAddToCartContinuation> completion) {
        super((kotlin.coroutines.d_2) completion);
        this.viewModel = shoppingListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Both result and label are written before the call that receives this object. OR-ing
        // MIN_VALUE sets the sign bit, so a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return ShoppingListViewModel.access$getProductsDataToAddToCart(this.viewModel, this);
    }
}

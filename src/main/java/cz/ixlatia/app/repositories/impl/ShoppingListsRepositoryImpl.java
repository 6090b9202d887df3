/*
 * Implements the shopping lists repository by forwarding each suspending call, with its arguments
 * and continuation, to a ShoppingListsRemoteSource. It keeps no other state and does no validation
 * or mapping, so every result, error and suspension comes from the source. Only
 * createNewShoppingListFromCart changes the arguments, by adding null as the second one.
 */
package cz.ixlatia.app.repositories.impl;

import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.shoppinglists.CartShoppingListState;
import cz.ixlatia.domain.model.shoppinglists.ProductForShoppingList;
import cz.ixlatia.domain.model.shoppinglists.ShareData;
import cz.ixlatia.domain.model.shoppinglists.ShoppingList;
import cz.ixlatia.domain.model.shoppinglists.ShoppingListPreview;
import cz.ixlatia.domain.model.shoppinglists.ShoppingListProductToCart;
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek;
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource;
import cz.ixlatia.domain.repository.ShoppingListsRepository;
import cz.ixlatia.domain.source.ShoppingListsRemoteSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class ShoppingListsRepositoryImpl implements ShoppingListsRepository {
    /**
     * The one dependency; the constructor sets it and every method reads it.
     */
    public final ShoppingListsRemoteSource remoteSource;

    public ShoppingListsRepositoryImpl(ShoppingListsRemoteSource shoppingListsRemoteSource) {
        this.remoteSource = shoppingListsRemoteSource;
    }

    @Override
    public final Object addAllShoppingListProductsToCart(List<ShoppingListProductToCart> products, Continuation<? super Response<Unit>> continuation) {
        return this.remoteSource.addAllShoppingListProductsToCart(products, continuation);
    }

    @Override
    public final Object addProductsToShoppingList(long shoppingListId, List<ProductForShoppingList> products, Continuation<? super Response<Unit>> continuation) {
        return this.remoteSource.addProductsToShoppingList(shoppingListId, products, continuation);
    }

    @Override
    public final Object addToShoppingListById(long shoppingListId, long productId, ShoppingListSource shoppingListSource, Continuation<? super Response<Unit>> continuation) {
        return this.remoteSource.addToShoppingListById(shoppingListId, productId, shoppingListSource, continuation);
    }

    @Override
    public final Object createNewShoppingList(String name, Long productId, ShoppingListSource shoppingListSource, Continuation<? super Response<ShoppingList>> continuation) {
        return this.remoteSource.createNewShoppingList(name, productId, shoppingListSource, continuation);
    }

    @Override
    public final Object createNewShoppingListFromCart(String name, ShoppingListSource shoppingListSource, Continuation<? super Response<ShoppingList>> continuation) {
        // The source method takes a second argument that this interface does not expose; null is
        // always passed for it, so callers cannot set it.
        return this.remoteSource.createNewShoppingListFromCart(name, null, shoppingListSource, continuation);
    }

    @Override
    public final Object createNewShoppingListFromOrder(String name, long orderId, List<ProductForShoppingList> products, ShoppingListSource shoppingListSource, Continuation<? super Response<ShoppingList>> continuation) {
        return this.remoteSource.createNewShoppingListFromOrder(name, orderId, products, shoppingListSource, continuation);
    }

    @Override
    public final Object decreaseAmountInShoppingListById(long shoppingListId, long productId, Continuation<? super Response<Unit>> continuation) {
        return this.remoteSource.decreaseAmountInShoppingListById(shoppingListId, productId, continuation);
    }

    @Override
    public final Object deleteShoppingList(long shoppingListId, Continuation<? super Response<Unit>> continuation) {
        return this.remoteSource.deleteShoppingList(shoppingListId, continuation);
    }

    @Override
    public final Object getCartShoppingListState(Continuation<? super Response<CartShoppingListState>> continuation) {
        return this.remoteSource.getCartShoppingListState(continuation);
    }

    @Override
    public final Object getPreviewOfAllShoppingLists(Continuation<? super Response<? extends List<ShoppingListPreview>>> continuation) {
        return this.remoteSource.getPreviewOfAllShoppingLists(continuation);
    }

    @Override
    public final Object getShareData(long shoppingListId, Continuation<? super Response<ShareData>> continuation) {
        return this.remoteSource.getShareData(shoppingListId, continuation);
    }

    @Override
    public final Object getShoppingListByCode(String code, Continuation<? super Response<ShoppingList>> continuation) {
        return this.remoteSource.getShoppingListByCode(code, continuation);
    }

    @Override
    public final Object getShoppingListById(long shoppingListId, Continuation<? super Response<ShoppingList>> continuation) {
        return this.remoteSource.getShoppingListById(shoppingListId, continuation);
    }

    @Override
    public final Object getSuggestedNames(Continuation<? super Response<? extends List<String>>> continuation) {
        return this.remoteSource.getSuggestedNames(continuation);
    }

    @Override
    public final Object removeFromShoppingListById(long shoppingListId, long productId, Continuation<? super Response<Unit>> continuation) {
        return this.remoteSource.removeFromShoppingListById(shoppingListId, productId, continuation);
    }

    @Override
    public final Object updateAmountInShoppingListById(long shoppingListId, long productId, int amount, Continuation<? super Response<Unit>> continuation) {
        return this.remoteSource.updateAmountInShoppingListById(shoppingListId, productId, amount, continuation);
    }

    @Override
    public final Object updateShoppingListById(long shoppingListId, String name, ShoppingListSettingsDayOfWeek shoppingListSettingsDayOfWeek, Continuation<? super Response<ShoppingList>> continuation) {
        return this.remoteSource.updateShoppingListById(shoppingListId, name, shoppingListSettingsDayOfWeek, continuation);
    }

    @Override
    public final Object updateShoppingListFromCart(Continuation<? super Response<ShoppingList>> continuation) {
        return this.remoteSource.updateShoppingListFromCart(continuation);
    }
}

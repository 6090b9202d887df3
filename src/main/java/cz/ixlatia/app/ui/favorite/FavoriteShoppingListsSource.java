/*
 * Provides shopping-list previews as observable LiveData wrapped in a Response. It also acts as
 * the product image source that ShoppingListsAdapter expects.
 */
package cz.ixlatia.app.ui.favorite;

import androidx.lifecycle.LiveData;

import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.shoppinglists.ShoppingListPreview;
import shoppinglists.ShoppingListsAdapter;

import java.util.List;

public interface FavoriteShoppingListsSource extends ShoppingListsAdapter.ProductImageSource {
    LiveData<Response<List<ShoppingListPreview>>> getShoppingLists();
}

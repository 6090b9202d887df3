/*
 * Adds a product to the cart from favorites, and tags the request with the favorites source and
 * screen.
 */
package cz.ixlatia.app.vm.favorite

import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource
import product.data.ProductAddData

suspend fun FavoriteViewModel.addProductToCart(data: ProductAddData) {
    cartManagementUseCase.addItem(data.productId, data.priceId, data.count, CartSource.Favorite, ScreenId.Favorites)
}

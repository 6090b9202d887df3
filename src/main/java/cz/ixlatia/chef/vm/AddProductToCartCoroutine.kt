/*
 * Starts a coroutine in viewModelScope that adds the product's id, price and count to the cart,
 * tagged with this recipe as source and the recipe detail screen.
 */
package cz.ixlatia.chef.vm

import androidx.lifecycle.viewModelScope
import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource
import kotlinx.coroutines.launch
import product.data.ProductAddData

fun ChefRecipeDetailViewModel.addProductToCart(data: ProductAddData) {
    this.viewModelScope.launch {
        cartUseCase.addItem(
            data.productId, data.priceId, data.count,
            CartSource.ChefRecipe(recipeId),
            ScreenId.ChefRecipeDetail
        )
    }
}

package cz.ixlatia.chef.vm

import androidx.compose.foundation.layout.u2_2
import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource
import kotlinx.coroutines.launch
import product.data.ProductAddData

/**
 * Launches without waiting for the result. The cart source tags the item with this view model's
 * recipe id.
 */
fun ChefRecipeDetailViewModel.addProductToCart(data: ProductAddData) {
    u2_2.l(this).launch {
        cartUseCase.addItem(
            data.productId, data.priceId, data.count,
            CartSource.ChefRecipe(recipeId),
            ScreenId.ChefRecipeDetail
        )
    }
}

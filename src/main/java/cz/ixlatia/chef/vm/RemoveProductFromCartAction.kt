/*
 * Suspending action that removes a product from the cart through the view model's cart use case,
 * tagged with the recipe as source and the recipe detail screen.
 */
package cz.ixlatia.chef.vm

import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource
import kotlinx.coroutines.CoroutineScope
import product.data.ProductRemoveData

class RemoveProductFromCartAction(
  private val viewModel: ChefRecipeDetailViewModel,
  private val data: ProductRemoveData
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val productId = data.productId; val priceId = data.priceId; val count = data.count
    // The price id is passed as storeId, and the scope argument is unused.
    viewModel.cartUseCase.removeItem(
      productId = productId,
      storeId = priceId,
      quantity = count,
      source = CartSource.ChefRecipe(viewModel.recipeId),
      screenId = ScreenId.ChefRecipeDetail
    )
  }
}

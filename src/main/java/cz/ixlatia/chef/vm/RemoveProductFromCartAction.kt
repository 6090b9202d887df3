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
    // Depends on ProductRemoveData's component order: product id, price id, then count.
    val (productId, priceId, count) = data
    // Removal is tagged with this recipe and screen.
    viewModel.cartUseCase.removeItem(
      productId = productId,
      priceId = priceId,
      count = count,
      eventSource = CartSource.ChefRecipe(viewModel.recipeId),
      screenId = ScreenId.ChefRecipeDetail
    )
  }
}

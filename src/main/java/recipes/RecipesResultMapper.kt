/*
 * Converts a network result for a product's recipes into the domain Result by calling toResult,
 * then rewraps the content as ProductRecipes, keeping only productId and recipeIds. Null content
 * stays null in both Success and Failure. Success keeps its source, and Failure keeps its reason
 * and message. Processing is rebuilt empty, so any content it held is dropped.
 */
package recipes

import cz.ixlatia.api.dto.response.product.ProductRecipesDto
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.ProductRecipes
import cz.ixlatia.framework.toResult
import network.result.NetworkResult

object RecipesResultMapper : Function1<NetworkResult<ProductRecipesDto>, Result<ProductRecipes>> {
    override fun invoke(result: NetworkResult<ProductRecipesDto>): Result<ProductRecipes> {
        return when (val mappedResult = result.toResult()) {
            is Result.Success -> Result.Success(
                content = mappedResult.content?.let { ProductRecipes(it.productId, it.recipeIds) },
                source = mappedResult.source
            )
            is Result.Processing -> Result.Processing()
            is Result.Failure -> Result.Failure(
                reason = mappedResult.reason,
                message = mappedResult.message,
                content = mappedResult.content?.let { ProductRecipes(it.productId, it.recipeIds) }
            )
        }
    }
}

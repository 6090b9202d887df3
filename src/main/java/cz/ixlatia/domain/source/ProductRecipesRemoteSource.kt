/*
 * Fetches the recipes for one product id as an Observable of Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.ProductRecipes
import io.reactivex.Observable

interface ProductRecipesRemoteSource {

    fun getProductRecipes(productId: Long): Observable<Result<ProductRecipes>>
}

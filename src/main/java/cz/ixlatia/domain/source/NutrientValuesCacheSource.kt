/*
 * Exposes a Flowable stream of a product's nutrient values, looked up by product id.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.model.product.ProductNutrients
import io.reactivex.Flowable

interface NutrientValuesCacheSource {

    fun getNutrientValuesByProductId(productId: Long): Flowable<List<ProductNutrients.ProductNutrient>>
}

package cz.ixlatia.domain.source

import cz.ixlatia.domain.model.product.ProductNutrients
import reactive.Flow

interface NutrientValuesCacheSource {

    /**
     * Unlike the other cache sources, items are not wrapped in Optional or Resource.
     */
    fun getNutrientValuesByProductId(productId: Long): Flow<List<ProductNutrients.ProductNutrient>>
}

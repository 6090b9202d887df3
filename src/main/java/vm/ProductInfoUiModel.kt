package vm

import product.data.ProductPriceVO

/**
 * One product of the list's search ("whisperer") row, as ProductInfoFlow maps it from the product
 * list data: the normal price, the current (sale) price and its price-type code.
 */
data class ProductInfoUiModel(
    val id: Long,
    val name: String,
    val unit: String?,
    val imageUrl: String?,
    val isFavorite: Boolean,
    val currentPriceAvailabilityId: Long?,
    val normalPrice: ProductPriceVO?,
    val currentPrice: ProductPriceVO?,
    val promotionsCode: Int,
    val isWeightVariable: Boolean,
)

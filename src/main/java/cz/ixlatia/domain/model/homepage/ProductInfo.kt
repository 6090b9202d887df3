/*
 * Homepage product entry that passes productId up to ProductListItem; callers must give productId
 * and impressionId, and the other fields have defaults.
 */
package cz.ixlatia.domain.model.homepage

import cz.ixlatia.domain.model.product.PromotionType

data class ProductInfo(
    val productId: Long,
    val impressionId: String?,
    val index: Int? = null,
    val promotionType: PromotionType = PromotionType.STANDARD,
    val teaserId: Int? = null,
) : ProductListItem(productId)

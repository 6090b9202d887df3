package app.util

import app.buyagain.BuyAgainItem
import cz.ixlatia.domain.model.product.ProductListData
import product.mapping.toPriceTypeCode
import product.mapping.toProductPriceModel

/**
 * Reads the tokens of a stored event line (see app.events.model), where an empty token stands for
 * a missing value.
 */
object AppUtils {
    @JvmStatic
    fun isBlankOrNullString(value: String?): Boolean = value.isNullOrBlank()

    /** The token at [index], or null when the line has no such token or it is blank. */
    @JvmStatic
    fun getValidStringAt(chunks: Array<String>, index: Int): String? =
        chunks.getOrNull(index)?.takeUnless { isBlankOrNullString(it) }

    /** A buy-again row of [amount] pieces of the product, selected when it can be ordered. */
    @JvmStatic
    fun toProductItem(data: ProductListData, amount: Int): BuyAgainItem = with(data) {
        BuyAgainItem(
            id = product.id,
            name = name,
            image = mainImage?.imageUrl,
            currentPriceId = currentPriceId,
            normalPriceExtended = normalPrice?.toProductPriceModel(),
            currentPriceExtended = currentPrice?.toProductPriceModel(),
            saleType = saleType?.toPriceTypeCode() ?: 0,
            variableWeight = isWeightVariations,
            unavailabilityReason = unavailabilityReason,
            preorderEnabled = isPreOrderEnabled,
            isAvailable = isAvailable,
            archived = product.archived,
            available = available,
            amount = amount,
            isSelected = isAvailable || isPreOrderEnabled,
        )
    }
}

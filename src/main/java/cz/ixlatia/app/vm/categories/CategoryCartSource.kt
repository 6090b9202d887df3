/*
 * Maps category screen parameters to the cart source recorded for added products, and maps a
 * category type string to an analytics screen id.
 */
package cz.ixlatia.app.vm.categories

import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource

// Sales-type categories map to a specific sales source, teasers to a teaser source.
internal fun BaseCategoryViewModel.toCartSource(
    sellerId: Long?,
    type: String?,
    salesId: Long?,
    categoryId: Int?,
    teaserId: Int?,
): CartSource = when {
    type == "last-minute" -> CartSource.LastMinute
    // Checked before the teaser branch, so a sales type wins even when teaserId is set; a missing
    // salesId becomes 0.
    type in listOf("sales", "week-sales", "premium-sales", "favorite-sales") -> CartSource.SpecificSales(salesId ?: 0L)
    teaserId != null -> CartSource.Teaser(teaserId)
    else -> CartSource.Category(sellerId, categoryId)
}

/**
 * Any other string, such as "week-sales", falls back to the generic Category screen.
 */
internal fun String.toCategoryType(): ScreenId = when (this) {
    "news" -> ScreenId.CategoryNew
    "sales" -> ScreenId.CategorySale
    "last-minute" -> ScreenId.CategoryLastMinute
    "favorite" -> ScreenId.Favorites
    else -> ScreenId.Category
}

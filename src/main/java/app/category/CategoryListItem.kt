/*
 * Models every row kind a category screen list can show as one sealed hierarchy implementing
 * ListItem, so a when over CategoryListItem is exhaustive. Each row exposes itemId, read from id.
 * Rows built from data pass their own id through, and product rows take it from
 * catProdId.productId. Single-instance rows such as the filter bar, headers, footer and spacer
 * pass a fixed negative constant instead.
 */
package app.category

import app.filter.FilterItem
import cz.ixlatia.domain.model.CategoryProductId
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.category.CategoryComponent
import cz.ixlatia.domain.model.product.PromotionType

sealed class CategoryListItem(open val id : Long): ListItem {

    /**
     * Final, so no row kind can make itemId differ from id. The getter reads the overridden id
     * property, so each data-class row reports its own constructor value.
     */
    final override val itemId: Long
        get() = id

    data class Category(override val id: Long, val catId: Long?, val catType: String) : CategoryListItem(id)
    data class CategoryTeaser(
        override val id: Long,
        val teaser: CategoryComponent.CategoryTeaser,
        val catId: Long?,
        val catType: String,
    ) : CategoryListItem(id)

    data class CategoryLeafHeader(override val id: Long, val categorySubTitle: String) : CategoryListItem(id)
    /**
     * This nested sealed level lets code match all product rows at once. Both kinds take the
     * product's id, so a story row and a normal row for the same product get equal itemIds.
     */
    sealed class ProductListItem(override val id: Long) : CategoryListItem(id) {
        data class ProductStory(
            val catProdId: CategoryProductId,
            val structureCatId: Long?,
            val impressionId: String? = null,
            val index: Int,
        ) : ProductListItem(catProdId.productId)

        data class ProductNormal(
            val catProdId: CategoryProductId,
            val structureCatId: Long?,
            val impressionId: String?,
            val index: Int,
            val promotionType: PromotionType,
        ) : ProductListItem(catProdId.productId)
    }

    data class Filter(
        override val hasFilter: Boolean,
        override val hasSort: Boolean,
        override val selectedSort: Sort,
        override val defaultSort: Sort?,
        override val filterSettings: FilterSettings,
        override val hasCategory: Boolean
    ) : FilterItem, CategoryListItem(-5L)

    data class SellerFooter(val footer: CategoryComponent.SellerFooter) : CategoryListItem(-4L)
    data class SellerHeader(val header: CategoryComponent.SellerHeader) : CategoryListItem(-3L)
    data class InfoBox(
        override val id: Long,
        val catId: Long?,
        val catType: String,
        val infoBox: CategoryComponent.InfoBoxComponent,
    ) : CategoryListItem(id)

    data class LastMinuteHeader(val header: CategoryComponent.LastMinuteHeader) : CategoryListItem(-2L)
    /**
     * Spacer is an object, so every Spacer in a list is the same instance and has itemId -6.
     */
    object Spacer : CategoryListItem(-6L)
    data class PromotionBanners(val banners: CategoryComponent.PromotionBanners) : CategoryListItem(-8L)
    data class Messagebox(val data: CategoryComponent.MessageBox) : CategoryListItem(-9L)
    data class Shoppable(
        val title: String,
        val subtitle: String,
        val link: String,
        val headerImage: String?,
        val imageUrl: String?,
        val impressionId: String,
        val videoUrl: String?,
        val buttonLabel: String?,
        val productIds: List<Long>,
    ) : CategoryListItem(-10L)
}

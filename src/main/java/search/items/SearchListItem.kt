/*
 * Models each kind of row in a search result list as one subtype of a sealed class, and each
 * subtype supplies the itemId required by ListItem. Most rows default to a constant id.
 * ProductItem reuses its product id, QueriesItem derives its id from its query list, and
 * PharmaFooterItem defaults to one below Long.MAX_VALUE. Because the class is sealed, a when over
 * SearchListItem can cover every subtype without an else branch.
 */
package search.items

import androidx.annotation.StringRes
import com.sezamo.app.R
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.product.PromotionType
import app.navigation.NavigationListItem

/**
 * Every subtype except ProductItem, QueriesItem and PharmaFooterItem has a fixed default itemId from 2 to 11,
 * and no two of those values are the same.
 */
sealed class SearchListItem : ListItem {

    data class RecommendedProductsItem(
        val productList: List<ProductItem>,
        val position: Int
    ) : SearchListItem() {
        /**
         * Declared in the body rather than the constructor, so the id stays out of equals,
         * hashCode and copy, and two instances compare only by productList and position.
         */
        override val itemId = 11L
    }

    data class SubtitleItem(
        val type: SubtitleType,
        override val itemId: Long = type.id,
        @StringRes
        val textStringRes: Int
    ) : SearchListItem() {

        /**
         * By default this id becomes the SubtitleItem itemId, so two subtitles of the same type share
         * an id.
         */
        enum class SubtitleType(val id: Long) {
            SUBTITLE_RECOMMENDED_PRODUCTS_HEADER(9),
            SUBTITLE_RECOMMENDED_CATEGORIES_HEADER(10),
        }
    }

    data class HeaderItem(
        override val itemId: Long = 4L,
        @StringRes
        val textStringRes: Int = R.string.search_no_result_top_categories
    ) : SearchListItem()

    data class ProductItem(
        val productId: Long,
        val impressionId: String?,
        val promotionType: PromotionType
    ) : SearchListItem() {
        /**
         * Computed from productId on each read, so a product row is keyed by its product, and the
         * id is not a separate constructor value.
         */
        override val itemId: Long get() = productId
    }

    data class FilterItem(
        override val hasFilter: Boolean,
        override val hasSort: Boolean,
        // The currently selected sort
        override val selectedSort: Sort,
        // The default sort
        override val defaultSort: Sort?,
        override val filterSettings: FilterSettings,
        override val itemId: Long = 3L,
        override val hasCategory: Boolean,
    ) : SearchListItem(), app.filter.FilterItem

    data class InfoBoxItem(
        @StringRes val titleStringRes: Int,
        val titleArgs: List<String> = emptyList(),
        @StringRes val subTitleStringRes: Int? = null,
        val subTitleArgs: List<String> = emptyList(),
        override val itemId: Long = 2L
    ) : SearchListItem()

    data class QueriesItem(
        val list: List<String>,
        override val itemId: Long = list.hashCode().toLong()
    ) : SearchListItem()

    data class TopNavSectionItem(
        override val itemId: Long = 7L,
        val item: NavigationListItem.Section
    ) : SearchListItem()

    data class PharmaHeaderItem(
        override val itemId: Long = 5L,
        val title: String,
        val message: String
    ) : SearchListItem()

    data class PharmaFooterItem(
        override val itemId: Long = Long.MAX_VALUE - 1L,
        val links: List<PharmaFooterLink> = emptyList()
    ) : SearchListItem() {
        data class PharmaFooterLink(
            val text: String? = null,
            val imageUrl: String,
            val linkUrl: String?
        )
    }

    data class Category(
        override val itemId: Long = 8L,
        val list: List<CategoryItem> = emptyList()
    ) : SearchListItem() {
        data class CategoryItem(
            val id: Long,
            val title: String,
            val deepLink: String,
            val imageUrl: String,
            val type: Int,
        )
    }
}

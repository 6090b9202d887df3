package search.items

import androidx.annotation.StringRes
import com.sezamo.app.R
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.product.PromotionType
import app.filter.FilterItem
import app.navigation.NavigationListItem

/**
 * Every subtype except Product, Queries and PharmaFooter has a fixed default itemId from 2 to 11,
 * and no two of those values are the same.
 */
sealed class SearchListItem : ListItem {

    data class RecommendedProducts(
        val productList: List<Product>,
        val position: Int
    ) : SearchListItem() {
        override val itemId = 11L
    }

    data class Subtitle(
        val type: SubtitleType,
        override val itemId: Long = type.id,
        @StringRes
        val textStringRes: Int
    ) : SearchListItem() {

        /**
         * By default this id becomes the Subtitle itemId, so two subtitles of the same type share
         * an id.
         */
        enum class SubtitleType(val id: Long) {
            SUBTITLE_RECOMMENDED_PRODUCTS_HEADER(9),
            SUBTITLE_RECOMMENDED_CATEGORIES_HEADER(10),
        }
    }

    data class Header(
        override val itemId: Long = 4L,
        @StringRes
        val textStringRes: Int = R.string.search_no_result_top_categories
    ) : SearchListItem()

    data class Product(
        val productId: Long,
        val impressionId: String?,
        val promotionType: PromotionType
    ) : SearchListItem() {
        /**
         * The id comes from the product, so the same product always gets the same id.
         */
        override val itemId: Long get() = productId
    }

    data class Filter(
        override val hasFilter: Boolean,
        override val hasSort: Boolean,
        // The currently selected sort
        override val selectedSort: Sort,
        // The default sort
        override val defaultSort: Sort?,
        override val filterSettings: FilterSettings,
        override val itemId: Long = 3L,
        override val hasCategory: Boolean,
    ) : SearchListItem(), FilterItem

    data class InfoBox(
        @StringRes val titleStringRes: Int,
        val titleArgs: List<String> = emptyList(),
        @StringRes val subTitleStringRes: Int? = null,
        val subTitleArgs: List<String> = emptyList(),
        override val itemId: Long = 2L
    ) : SearchListItem()

    /**
     * The itemId is computed once, when the item is built. Equal lists give equal ids, and
     * copy(list = ...) keeps the old id unless itemId is passed too.
     */
    data class Queries(
        val list: List<String>,
        override val itemId: Long = list.hashCode().toLong()
    ) : SearchListItem()

    data class TopNavSection(
        override val itemId: Long = 7L,
        val item: NavigationListItem.Section
    ) : SearchListItem()

    data class PharmaHeader(
        override val itemId: Long = 5L,
        val title: String,
        val message: String
    ) : SearchListItem()

    /**
     * Long.MAX_VALUE - 1 lies far above the small fixed ids of the other rows.
     */
    data class PharmaFooter(
        override val itemId: Long = Long.MAX_VALUE - 1L,
        val list: List<PharmaFooterItem> = emptyList()
    ) : SearchListItem() {
        data class PharmaFooterItem(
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

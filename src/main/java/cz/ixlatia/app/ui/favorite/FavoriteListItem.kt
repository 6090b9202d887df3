/*
 * Models every row type of the favorites list as a sealed hierarchy, each supplying the itemId
 * that ListItem requires. The singleton rows and the sorting row use fixed ids 0 to 3. Product
 * rows reuse the product id, and the other rows hash a title or component into a Long.
 */
package cz.ixlatia.app.ui.favorite

import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Impression
import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.component.ComponentSubtype
import cz.ixlatia.domain.model.favorite.FavoriteStructureComponent
import app.filter.FilterItem

sealed interface FavoriteListItem : ListItem {
    object EmptyItem : FavoriteListItem {
        override val itemId: Long = 0
    }
    object ShoppingListsItem : FavoriteListItem {
        override val itemId: Long = 1
    }
    object DelistedProductsItem : FavoriteListItem {
        override val itemId: Long = 3
    }

    data class ProductSectionHeaderItem(
        val title: String,
        val subtype: ComponentSubtype?,
        val sectionId: Long?,
        val showAllEnabled: Boolean
    ) : FavoriteListItem {
        /**
         * The id depends on the title alone; subtype, sectionId and showAllEnabled do not affect
         * it.
         */
        override val itemId: Long = title.hashCode().toLong()
    }

    data class ProductItem(val productId: Long, val impressionId: String?) : FavoriteListItem {
        override val itemId: Long = productId
    }
    data class LoadingItem(val favoriteStructureComponent: FavoriteStructureComponent) : FavoriteListItem {
        /**
         * The id follows the component's hashCode, widened from Int to Long.
         */
        override val itemId: Long = favoriteStructureComponent.hashCode().toLong()
    }

    data class ProductBeltItem(
        val title: String?,
        val subtype: ComponentSubtype?,
        val productIds: List<Long>,
        val impressionIds: List<Impression>
    ) : FavoriteListItem {
        /**
         * The "belt_" prefix makes the hashed string differ from a header with the same title, and
         * a null title yields "belt_null".
         */
        override val itemId: Long = ("belt_$title").hashCode().toLong()
    }

    data class SortingItem(
        override val hasFilter: Boolean,
        override val hasSort: Boolean,
        override val selectedSort: Sort,
        override val defaultSort: Sort?,
        override val filterSettings: FilterSettings,
        override val hasCategory: Boolean,
        val availableSorts: List<Sort>
    ) : FavoriteListItem, FilterItem {
        /**
         * Shortcut for a sort-only row that sets hasFilter and hasCategory to false and hasSort to
         * true.
         */
        constructor(
            selectedSort: Sort,
            defaultSort: Sort?,
            filterSettings: FilterSettings,
            availableSorts: List<Sort>
        ) : this(false, true, selectedSort, defaultSort, filterSettings, false, availableSorts)

        override val itemId: Long = 2
    }
}

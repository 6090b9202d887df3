/*
 * Describes one monetization tracking event: what happened (a click, a show or an add to cart),
 * the screen context, the component and the item involved, plus optional impression and user ids.
 * Context and Component each pair an enum type with an optional id. Item requires its id and may
 * also carry a list position and a story id. All are data classes, so events compare and print by
 * value and can be copied with changed fields.
 */
package cz.ixlatia.domain.model.tracking

data class MonetizationEvent(
    val eventType: Type,
    val context: Context?,
    val component: Component?,
    val item: Item?,
    val impressionId: String?,
    val userId: String? = null,
) : EventDataBase {

    enum class Type {
        CLICK, SHOW, ADD_TO_CART
    }

    data class Context(
        val type: ContextType,
        val id: String?,
    ) {
        enum class ContextType {
            GENERAL,
            SEARCH_RESULTS,
            CATEGORY,
            HOMEPAGE,
            FAVORITES,
            CART,
            PRODUCT_DETAIL,
            PRICE_HITS,
            MICROSITE,
            ORDER_SUCCESS
        }
    }

    data class Component(
        val type: ComponentType,
        val id: String?,
    ) {
        enum class ComponentType {
            PRODUCT_LIST,
            PRODUCT_DETAIL,
            SALES,
            CATEGORY_TAB,
            PRODUCT_TAB,
            PHARMA_TAB,
            SEARCH_RECOMMENDED,
            SEARCH_NEXT_BEST_OFFER,
            MEMBER_GET_MEMBER,
            TEASER,
            CATEGORY_INFOBOX
        }
    }

    data class Item(
        val type: ItemType,
        val id: String,
        val position: Int? = null,
        val storyId: Int? = null,
    ) {
        enum class ItemType {
            PRODUCT,
            CATEGORY,
            FAVORITES,
            BANNER,
            BRAND,
            SPECIAL_ITEM,
            BUTTON,
            TEASER,
        }
    }
}

/*
 * Enumerates the component kinds, from breadcrumbs, title and filters through product lists and
 * seller blocks to message and info boxes, with UNKNOWN last.
 */
package cz.ixlatia.domain.model.category

// Component types
enum class ComponentType {
    BREADCRUMBS,
    TITLE,
    HEADERS_BULLETS,
    NAVIGATION,
    FILTERS,
    SUBCATEGORY_FILTERS,
    PRODUCT_LIST,
    CATEGORY_TEASER,
    PRODUCTS_SECTION,
    SELLER_HEADER,
    SELLER_FOOTER,
    SELLER_ENTRY_POPUP,
    LAST_MINUTE_HEADER,
    SORTING,
    PROMOTION_BANNERS,
    MENU,
    SHOPPING_LISTS,
    MESSAGE_BOX,
    INFO_BOX,
    UNKNOWN
}

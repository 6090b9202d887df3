/*
 * Kinds of category page components, each paired with a server string that toString returns;
 * several constant names differ from their strings, such as CATEGORY_TEASER for theme and
 * PROMOTION_BANNERS for banners.
 */
package cz.ixlatia.api.dto.response.category

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ComponentTypeDto(private val serverValue: String) {
    BREADCRUMBS("breadcrumbs"),
    TITLE("title"),
    HEADERS_BULLETS("header-bullets"),
    NAVIGATION("navigation"),
    FILTERS("filters"),
    SUBCATEGORY_FILTERS("subcategory-filters"),
    PRODUCT_LIST("products-list"),
    CATEGORY_TEASER("theme"),
    PRODUCTS_SECTION("products-section"),
    SELLER_HEADER("seller-header"),
    SELLER_FOOTER("seller-footer"),
    SELLER_ENTRY_POPUP("seller-entry-popup"),
    LAST_MINUTE_HEADER("last-minute-header"),
    SORTING("sorting"),
    PROMOTION_BANNERS("banners"),
    MENU("menu"),
    SHOPPING_LISTS("shopping-list-products-section"),
    MESSAGE_BOX("message-box"),
    INFO_BOX("info-box"),

    /**
     * Fallback for unrecognized strings, used only when Jackson's
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
     */
    @JsonEnumDefaultValue UNKNOWN("unknown");

    /**
     * Jackson matches incoming strings against this only with READ_ENUMS_USING_TO_STRING enabled;
     * otherwise it compares constant names.
     */
    override fun toString() = serverValue
}

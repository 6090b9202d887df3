/*
 * Carries one monetization tracking event as JSON-annotated data. The outer request bundles
 * optional context, component and item objects with an impression id, a required authentication
 * flag and an optional user id. Each nested DTO pairs a type enum with an id. Every enum keeps a
 * serverValue string and returns it from toString.
 */
package cz.ixlatia.api.dto.request.tracking

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * DTO representing a monetization event.
 */
data class MonetizationEventRequestDto constructor(
    @param:JsonProperty("context") val context: ContextDto?,
    @param:JsonProperty("component") val component: ComponentDto?,
    @param:JsonProperty("item") val item: ItemDto?,
    @param:JsonProperty("impressionId") val impressionId: String?,
    @param:JsonProperty("isAuthenticated") val isAuthenticated: Boolean,
    @param:JsonProperty("userId") val userId: String?
) {

    /**
     * Event kinds whose toString gives the lowercase server form, so ADD_TO_CART prints as
     * "add-to-cart" rather than its constant name.
     */
    enum class Type(val serverValue: String) {
        CLICK("click"),
        SHOW("show"),
        ADD_TO_CART("add-to-cart");

        override fun toString(): String {
            return serverValue
        }
    }

    /**
     * Where the event happened; the context type must be present when the DTO is created, while
     * its id may be null.
     */
    data class ContextDto(
        @param:JsonProperty("type") val type: ContextType,
        @param:JsonProperty("id") val id: String?
    ) {
        /**
         * Each serverValue here equals the constant's own name, so toString and name() give the
         * same text, for example "SEARCH_RESULTS".
         */
        enum class ContextType(val serverValue: String) {
            GENERAL("GENERAL"),
            SEARCH_RESULTS("SEARCH_RESULTS"),
            CATEGORY("CATEGORY"),
            HOMEPAGE("HOMEPAGE"),
            FAVORITES("FAVORITES"),
            CART("CART"),
            PRODUCT_DETAIL("PRODUCT_DETAIL"),
            PRICE_HITS("PRICE_HITS"),
            MICROSITE("MICROSITE"),
            ORDER_SUCCESS("ORDER_SUCCESS");

            override fun toString(): String {
                return serverValue
            }
        }
    }

    /**
     * Which screen component produced the event; its type is required and its id is optional.
     */
    data class ComponentDto(
        @param:JsonProperty("type") val type: ComponentType,
        @param:JsonProperty("id") val id: String?
    ) {
        enum class ComponentType(val serverValue: String) {
            PRODUCT_LIST("PRODUCT_LIST"),
            PRODUCT_DETAIL("PRODUCT_DETAIL"),
            SALES("SALES"),
            CATEGORY_TAB("CATEGORY_TAB"),
            PRODUCT_TAB("PRODUCT_TAB"),
            PHARMA_TAB("PHARMA_TAB"),
            SEARCH_RECOMMENDED("SEARCH_RECOMMENDED"),
            SEARCH_NEXT_BEST_OFFER("SEARCH_NEXT_BEST_OFFER"),
            MEMBER_GET_MEMBER("MEMBER_GET_MEMBER"),
            THEME("THEME"),
            CATEGORY_INFO_BOX("CATEGORY_INFO_BOX");

            override fun toString(): String {
                return serverValue
            }
        }
    }

    /**
     * The item acted on; its id is non-null, while position and storyId are optional integers and
     * may be null.
     */
    data class ItemDto(
        @param:JsonProperty("type") val type: ItemType,
        @param:JsonProperty("id") val id: String,
        @param:JsonProperty("position") val position: Int?,
        @param:JsonProperty("storyId") val storyId: Int?
    ) {

        enum class ItemType(val serverValue: String) {
            PRODUCT("PRODUCT"),
            CATEGORY("CATEGORY"),
            FAVORITES("FAVORITES"),
            BANNER("BANNER"),
            BRAND("BRAND"),
            SPECIAL_ITEM("SPECIAL_ITEM"),
            BUTTON("BUTTON"),
            THEME("THEME");

            override fun toString(): String {
                return serverValue
            }
        }
    }
}

package user

/** The search suggestion a user picked, as the analytics event's "target" value. */
enum class SearchSuggestTarget(val value: String) {
    PRODUCT("product"),
    CATEGORY("category"),
    ADD_TO_CART("add_to_cart"),
}

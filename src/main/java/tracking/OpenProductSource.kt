package tracking

/**
 * What the user tapped to open a product or a product list.
 */
enum class OpenProductSource(val value: String) {
    PRODUCT("product"),
    CATEGORY("category"),
}

package user

/** The menu item a click went to, as the analytics event's "target" value. */
enum class MenuTarget(val value: String) {
    MAIN_CATEGORY("main_category"),
    SUBCATEGORY("subcategory"),
    SHORTENED_CATEGORY("shortened_category"),
}

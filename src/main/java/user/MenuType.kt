package user

/** The menu a click came from, as the analytics event's "type" value. */
enum class MenuType(val value: String) {
    NAVIGATION_TAB("navigation_tab"),
    CATEGORY_TAB("category_tab"),
}

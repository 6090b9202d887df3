package analytics

/**
 * The screen group a tracked screen is reported under. label() is the text sent as the screen
 * class; where a group also has a name in screenName's table, the same text is used.
 */
enum class ScreenClass(private val label: String) {
    AUTHENTICATION("Auth"),
    ADDRESS("Address"),
    CATEGORY("Category"),
    CATEGORIES("Categories"),
    MY_ACCOUNT("My Account"),
    PRODUCT_DETAIL("Product Detail"),
    CHECKOUT("Checkout"),
    LIST("List"),
    SEARCH("Search"),
    HP("Homepage"),
    OTHERS("Others"),
    BABY_CLUB("Baby Club"),
    CHEF("Chef"),
    VOUCHER("Voucher"),
    PREMIUM("Premium"),
    UNKNOWN("Unknown");

    fun label(): String = label
}

/*
 * Models where a cart action came from as a sealed set of singleton sources plus a few data
 * classes that carry an ID or other suffix. toStringSource turns a source into a string: the bare
 * sourceName, or sourceName and suffix joined by a colon. fromString reverses this, first by exact
 * match against the singleton names and then by splitting on colons to rebuild the data classes.
 * Any string that matches neither path, or whose numeric part fails to parse, becomes Unknown.
 */
package cz.ixlatia.domain.model

sealed class CartSource(val sourceName: String) {
    /**
     * Each singleton here and below is listed in fromString under its own name, so toStringSource
     * followed by fromString returns the same object.
     */
    object Unknown: CartSource(UNKNOWN)
    object Cart: CartSource(CART)
    object Chef: CartSource(CHEF)
    object Search: CartSource(SEARCH)
    object VoiceSearch: CartSource(VOICE_SEARCH)
    object SearchLanding: CartSource(SEARCH_LANDING)
    object SearchNextBestProducts: CartSource(SEARCH_NEXT_BEST_PRODUCTS)
    object ShoppingListAll: CartSource(SHOPPING_LIST_ALL)
    object ShoppingListOne: CartSource(SHOPPING_LIST_ONE)
    object ShoppingListOneDetail: CartSource(SHOPPING_LIST_ONE_DETAIL)
    object RepeatOrder: CartSource(REPEAT_ORDER)

    object Hp: CartSource(HP)
    object HpSales: CartSource(HP_SALES)
    object HpPriceOfDay: CartSource(HP_PRICE_OF_DAY)

    object Microsite: CartSource(MICROSITE)
    object Premium: CartSource(PREMIUM)
    object Favorite: CartSource(FAVORITE)
    object LastMinute: CartSource(LAST_MINUTE)
    object WebView: CartSource(WEBVIEW)
    object BabyClub: CartSource(BABY_CLUB)

    /**
     * Each upsell source has a checkout twin whose string is the same name with "-checkout"
     * appended.
     */
    object UpsellPersonal: CartSource(UPSELL_PERSONAL)
    object UpsellPersonalCheckout: CartSource(UPSELL_PERSONAL_CHECKOUT)
    object UpsellFavourites: CartSource(UPSELL_FAVOURITES)
    object UpsellFavouritesCheckout: CartSource(UPSELL_FAVOURITES_CHECKOUT)
    object UpsellLastMinute: CartSource(UPSELL_LAST_MINUTE)
    object UpsellLastMinuteCheckout: CartSource(UPSELL_LAST_MINUTE_CHECKOUT)
    object UpperUpsellRealtime: CartSource(UPSELL_UPPER_REALTIME)
    object UpperUpsellRealtimeCheckout: CartSource(UPSELL_UPPER_REALTIME_CHECKOUT)
    object LowerUpsellRealtime: CartSource(UPSELL_LOWER_REALTIME)
    object LowerUpsellRealtimeCheckout: CartSource(UPSELL_LOWER_REALTIME_CHECKOUT)
    object UpsellOnly: CartSource(UPSELL_ONLY)
    object UpsellOnlyCheckout: CartSource(UPSELL_ONLY_CHECKOUT)

    /**
     * Both IDs are optional. Category(42) serializes as "category:42", Category(42, 7) as
     * "category:42:story:7", and Category() has a null suffix, so it serializes as plain
     * "category".
     */
    data class Category(val categoryId: Long? = null, val storyId: Int? = null): CartSource(CATEGORY) {
        override fun suffixToSource(): String? = if (storyId == null) {
            categoryId?.toString()
        } else {
            "${categoryId?.toString()}:$STORY:$storyId"
        }
    }

    /**
     * A null teaserId gives a null suffix, so the string is the bare TEASER name.
     */
    data class Teaser(val teaserId: Int? = null): CartSource(TEASER) {
        override fun suffixToSource(): String? = teaserId?.toString()
    }

    data class ProductDetail(val productId: Long): CartSource(PRODUCT_DETAIL) {
        override fun suffixToSource(): String? = productId.toString()
    }

    data class SpecificSales(val saleId: Long): CartSource(SALES) {
        override fun suffixToSource(): String? = saleId.toString()
    }

    /**
     * Shares the CHEF name with the Chef object and differs only by its suffix. "chef" parses to
     * Chef, while "chef:12" parses to ChefRecipe(12).
     */
    data class ChefRecipe(val id: Long): CartSource(CHEF) {
        override fun suffixToSource(): String? = id.toString()
    }

    /**
     * The suffix is the raw recipeType. It parses back only if it contains no colon, because
     * fromString needs exactly two colon-separated segments.
     */
    data class ChefImport(val recipeType: String): CartSource(CHEF_IMPORT) {
        override fun suffixToSource(): String? = recipeType
    }

    /**
     * The empty default is blank, so toStringSource emits only sourceName for every singleton.
     */
    open fun suffixToSource(): String? = ""

    /**
     * A null or blank suffix yields the bare name. Otherwise the name and suffix are joined by a
     * colon. suffixToSource is evaluated twice, once to test and once to build.
     */
    fun toStringSource() = if (suffixToSource()?.isNotBlank() == true) "$sourceName:${suffixToSource()}" else sourceName

    companion object {
        protected const val UNKNOWN = "unknown"
        protected const val CATEGORY = "category"
        protected const val STORY = "story"
        /**
         * Teaser sources are written and read with the prefix "theme", not "teaser".
         */
        protected const val TEASER = "theme"
        protected const val SEARCH = "search"
        protected const val VOICE_SEARCH = "voiceSearch"
        protected const val SEARCH_LANDING = "search-landing-recommended"
        protected const val SEARCH_NEXT_BEST_PRODUCTS = "search-next-best-products"
        protected const val SHOPPING_LIST_ALL = "shoppingListAll"
        protected const val SHOPPING_LIST_ONE = "shoppingListOne"
        protected const val SHOPPING_LIST_ONE_DETAIL = "shoppingListOneProductDetail"
        protected const val CHEF = "chef"
        protected const val CHEF_IMPORT = "importRecipe"
        protected const val MICROSITE = "microsite"
        protected const val PREMIUM = "premium"
        protected const val FAVORITE = "favorite"
        protected const val LAST_MINUTE = "lastMinute"
        protected const val WEBVIEW = "webView"
        protected const val BABY_CLUB = "babyClub"
        protected const val HP = "hp-v2"
        protected const val HP_SALES = "hpSales"
        protected const val HP_PRICE_OF_DAY = "hpPriceOfTheDay"
        protected const val CART = "cart"
        protected const val PRODUCT_DETAIL = "detail"
        protected const val SALES = "sales"
        protected const val UPSELL_PERSONAL = "review-upsellPersonal"
        protected const val UPSELL_PERSONAL_CHECKOUT = "review-upsellPersonal-checkout"
        protected const val UPSELL_FAVOURITES = "review-upsellFavourites"
        protected const val UPSELL_FAVOURITES_CHECKOUT = "review-upsellFavourites-checkout"
        protected const val UPSELL_LAST_MINUTE = "review-upsellLastMinute"
        protected const val UPSELL_LAST_MINUTE_CHECKOUT = "review-upsellLastMinute-checkout"
        protected const val UPSELL_UPPER_REALTIME = "review-upsellUpperRealtime"
        protected const val UPSELL_UPPER_REALTIME_CHECKOUT = "review-upsellUpperRealtime-checkout"
        protected const val UPSELL_LOWER_REALTIME = "review-upsellLowerRealtime"
        protected const val UPSELL_LOWER_REALTIME_CHECKOUT = "review-upsellLowerRealtime-checkout"
        protected const val UPSELL_ONLY = "review-upsell"
        protected const val UPSELL_ONLY_CHECKOUT = "review-upsell-checkout"
        protected const val REPEAT_ORDER = "repeatPurchase-product-basketForm"
        protected const val UPSELL = "upsell"

        /**
         * JvmStatic exposes this as a static method to Java callers. Exact names are checked
         * first, so "chef" maps to the Chef object before the colon-splitting branch is reached.
         */
        @JvmStatic
        fun fromString(cartSource: String): CartSource = when (cartSource) {
            CART -> Cart
            SEARCH -> Search
            SEARCH_LANDING -> SearchLanding
            SEARCH_NEXT_BEST_PRODUCTS -> SearchNextBestProducts
            SHOPPING_LIST_ALL -> ShoppingListAll
            SHOPPING_LIST_ONE -> ShoppingListOne
            SHOPPING_LIST_ONE_DETAIL -> ShoppingListOneDetail
            VOICE_SEARCH -> VoiceSearch
            HP -> Hp
            HP_SALES -> HpSales
            HP_PRICE_OF_DAY -> HpPriceOfDay
            PREMIUM -> Premium
            MICROSITE -> Microsite
            FAVORITE -> Favorite
            WEBVIEW -> WebView
            BABY_CLUB -> BabyClub
            CHEF -> Chef
            UPSELL_PERSONAL -> UpsellPersonal
            UPSELL_FAVOURITES -> UpsellFavourites
            UPSELL_LAST_MINUTE -> UpsellLastMinute
            UPSELL_UPPER_REALTIME -> UpperUpsellRealtime
            UPSELL_LOWER_REALTIME -> LowerUpsellRealtime
            UPSELL_ONLY -> UpsellOnly
            UPSELL_PERSONAL_CHECKOUT -> UpsellPersonalCheckout
            UPSELL_FAVOURITES_CHECKOUT -> UpsellFavouritesCheckout
            UPSELL_LAST_MINUTE_CHECKOUT -> UpsellLastMinuteCheckout
            UPSELL_UPPER_REALTIME_CHECKOUT -> UpperUpsellRealtimeCheckout
            UPSELL_LOWER_REALTIME_CHECKOUT -> LowerUpsellRealtimeCheckout
            UPSELL_ONLY_CHECKOUT -> UpsellOnlyCheckout
            LAST_MINUTE -> LastMinute
            REPEAT_ORDER -> RepeatOrder
            UNKNOWN -> Unknown
            else -> cartSource.split(":").let { sourceSuffix ->
                if (sourceSuffix.size == 4 && sourceSuffix[0] == CATEGORY) {
                    try {
                        // "category:42:story:7" becomes Category(42, 7), while
                        // "category:x:story:7" throws NumberFormatException and falls back to
                        // Unknown.
                        Category(sourceSuffix[1].toLong(), sourceSuffix[3].toInt())
                    } catch (e: NumberFormatException) {
                        Unknown
                    }
                } else {
                    // Two segments are a prefix and a suffix. The prefix selects the data class,
                    // and an unrecognised prefix gives Unknown.
                    if (sourceSuffix.size == 2) {
                        try {
                            // For example, "detail:99" becomes ProductDetail(99), "sales:5"
                            // becomes SpecificSales(5), and "theme:abc" fails toInt and becomes
                            // Unknown.
                            when (sourceSuffix[0]) {
                                CATEGORY -> Category(sourceSuffix[1].toLong())
                                TEASER -> Teaser(sourceSuffix[1].toInt())
                                CHEF -> ChefRecipe(sourceSuffix[1].toLong())
                                // This is the only branch without number conversion, so it cannot
                                // throw. Any text after the colon is accepted as-is.
                                CHEF_IMPORT -> ChefImport(sourceSuffix[1])
                                PRODUCT_DETAIL -> ProductDetail(sourceSuffix[1].toLong())
                                SALES -> SpecificSales(sourceSuffix[1].toLong())
                                else -> Unknown
                            }
                        } catch (e: NumberFormatException) {
                            Unknown
                        }
                    } else {
                        // A single segment means the input had no colon and matched no exact name,
                        // so only "category" is still valid here. The empty string also splits to
                        // one segment and becomes Unknown.
                        if (sourceSuffix.size == 1) {
                            if (sourceSuffix[0] == CATEGORY) Category() else Unknown
                        } else Unknown
                    }
                }
            }
        }
    }
}

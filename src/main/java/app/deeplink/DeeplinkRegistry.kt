/*
 * Dispatches to deeplink factories by URL pattern or by numeric type.
 */
package app.deeplink

object DeeplinkRegistry {

    /**
     * Order matters because both lookups take the first match. Broad matchers such as WebDeeplink,
     * which accepts any URL that Patterns.WEB_URL matches, must stay after the specific ones.
     */
    val deeplinkFactories = listOf(
        ProductDeeplink,
        FavoritesDeeplink,
        CategoryDeeplink,
        LastMinuteDeeplink,
        MicrositeDeeplink,
        SalesDeeplink,
        ChefDeeplink,
        RecipeDeeplink,
        SearchDeeplink,
        PhoneDeeplink,
        VoucherDeeplink,
        MicrositeCategoryDeeplink,
        EmailConfirmedDeeplink,
        OrderDetailDeeplink,
        OrderHistoryDeeplink,
        CategoriesDeeplink,
        OnlineVoucherDeeplink,
        PremiumDeeplink,
        TimeslotDeeplink,
        OrderRatingDeeplink,
        HomepageDeeplink,
        RohlicekDeeplink,
        CartDeeplink,
        CartQuantityDeeplink,
        ShoppingListDeeplink,
        WebDeeplink
    )

    /**
     * Unknown types give null, and duplicate types resolve to the earlier factory.
     */
    fun createByType(deeplinkType: Int, params: Map<QueryParam, String>): DeeplinkAction? {
        return deeplinkFactories.find { it.type == deeplinkType }
            ?.createFromParams(params)
    }

    fun createFromUrl(url: String): DeeplinkAction? {
        return deeplinkFactories.find { it.canHandle(url) }?.createFromUrl(url)
    }
}

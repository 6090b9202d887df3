/*
 * Builds the app-link strings the screens navigate by. Each public builder hands its host and an
 * ordered list of parameter pairs to the private appLink, which joins them into one link.
 * Parameters appear in the link in the order the builder lists them.
 */
package app.deeplink

import android.net.Uri

/**
 * App links that the factories hand to the navigation graphs (src/main/res/navigation): each one
 * is "groceryapp://<host>/?<params>" ("groceryapp://<host>" without params) and matches a
 * <deepLink> there. Null values are left out.
 */
private fun appLink(host: UrlHost, vararg params: Pair<QueryParam, String?>): String {
    // Drops only pairs whose value is null, so an empty string still becomes "name=".
    val query = params.filter { it.second != null }
    // Covers hosts with no parameters and builders whose optional values are all null; the link
    // then has no trailing slash.
    if (query.isEmpty()) return "groceryapp://${host.hostName}"
    // The prefix "?" follows the slash. Only values are percent-encoded: for example,
    // buildWebDeepLink("a b", null) drops the title and encodes the space, giving "/?<url
    // param>=a%20b".
    return "groceryapp://${host.hostName}/" + query.joinToString("&", "?") { "${it.first.paramName}=${Uri.encode(it.second)}" }
}

/**
 * saleId cannot be null, so the sale parameter is always present, falling back to its default.
 */
fun buildProductDeepLink(productId: String, saleId: String = "-666", nativeThemesWorkaround: String? = null): String =
    appLink(
        UrlHost.PRODUCT,
        QueryParam.PRODUCT_ID to productId,
        QueryParam.SALE_ID to saleId,
        QueryParam.NATIVE_THEMES_WORKAROUND to nativeThemesWorkaround,
    )

fun buildSearchDeepLink(searchPhrase: String, title: String?, filters: String?): String =
    appLink(
        UrlHost.SEARCH,
        QueryParam.SEARCH_PHRASE to searchPhrase,
        QueryParam.SEARCH_TITLE to title,
        QueryParam.FILTERS to filters,
    )

/**
 * Only type is required. It is written fourth, after the three category ids.
 */
fun buildCategoryDeepLink(
    type: String,
    categoryId: String? = null,
    priorityCategoryId: String? = null,
    parentId: String? = null,
    rootCategoryId: String? = null,
    filters: String? = null,
): String =
    appLink(
        UrlHost.CATEGORY,
        QueryParam.CATEGORY_ID to categoryId,
        QueryParam.PRIORITY_CATEGORY_ID to priorityCategoryId,
        QueryParam.PARENT_ID to parentId,
        QueryParam.CATEGORY_TYPE to type,
        QueryParam.ROOT_CATEGORY_ID to rootCategoryId,
        QueryParam.FILTERS to filters,
    )

fun buildFavoritesDeepLink(): String = appLink(UrlHost.FAVORITE)

fun buildRecipeDeepLink(recipeId: String): String = appLink(UrlHost.CHEF_RECIPE, QueryParam.RECIPE_ID to recipeId)

fun buildWebDeepLink(url: String, title: String?): String =
    appLink(UrlHost.WEB, QueryParam.URL to url, QueryParam.TITLE to title)

fun buildCategoriesLandingLink(): String = appLink(UrlHost.CATEGORIES_LANDING)

/**
 * Amounts and quantities arrive as strings; only the sale and shopping-list ids may be dropped.
 */
fun buildQuantityDeepLink(
    productId: String,
    saleId: String?,
    shoppingListId: String?,
    cartAmount: String,
    availableQuantity: String,
    cartSource: String,
    screenId: String,
): String =
    appLink(
        UrlHost.QUANTITY,
        QueryParam.PRODUCT_ID to productId,
        QueryParam.SALE_ID to saleId,
        QueryParam.SHOPPING_LIST_ID to shoppingListId,
        QueryParam.CART_AMOUNT to cartAmount,
        QueryParam.AVAILABLE_QUANTITY to availableQuantity,
        QueryParam.CART_SOURCE to cartSource,
        QueryParam.SCREEN_ID to screenId,
    )

/*
 * Turns category links into a DeeplinkAction for an app category screen. From typed params it
 * needs CATEGORY_ID and passes the type, which defaults to normal, to buildCategoryDeepLink. From
 * a URL it gathers the ids and type from query params or from a c<digits>- slug and derives a
 * filters string. It then builds either a category-homepage link or a buildCategoryDeepLink one.
 */
package app.deeplink

import androidx.core.net.toUri
import app.deeplink.UrlHost.CATEGORY_HOMEPAGE
import app.deeplink.QueryParam.CATEGORY_ID
import app.deeplink.QueryParam.CATEGORY_TYPE
import app.deeplink.QueryParam.FILTERS
import app.deeplink.QueryParam.PARENT_ID
import app.deeplink.QueryParam.PARENT_SELLER_ID
import app.deeplink.QueryParam.PRIORITY_CATEGORY_ID
import app.deeplink.QueryParam.ROOT_CATEGORY_ID
import app.deeplink.QueryParam.SORT
import logging.Logger

object CategoryDeeplink : Deeplink() {
    private const val typeId = 2

    private val categoryRegex = "$prefix(\\?category|category|category_homepage|category\\?)"
    private const val categorySlugRegex = "https?.*?\\/c(\\d+)-.+"

    override val requiredParams: List<QueryParam>
        get() = listOf(CATEGORY_ID)

    override val type: Int = typeId

    override fun canHandle(url: String): Boolean = url.matchesPattern(categoryRegex) || url.matchesPattern(categorySlugRegex)

    override fun createFromParams(params: Map<QueryParam, String>): DeeplinkAction? {
        return if (hasRequiredParams(params).not()) {
            Logger.log("DeeplinkFactory: CategoryId not found in Url")
            null
        } else {
            val categoryType = params[CATEGORY_TYPE]
            val categoryId = params[CATEGORY_ID]
            if (categoryType == null && categoryId == null) {
                null
            } else {
                val uri = buildCategoryDeepLink(
                    type = categoryType ?: "normal",
                    categoryId = categoryId
                ).toUri()
                toAction(uri)
            }
        }
    }

    override fun createFromUrl(url: String): DeeplinkAction? {
        val uri = url.toUri()
        val params = getQueryParams(uri)
        val type = params["type"]
        // The precedence is id, then category, then categoryId, then the slug digits, which
        // matchGroup only finds when the whole URL fits the pattern.
        val id = params["id"] ?: params["category"] ?: params["categoryId"] ?: matchGroup(1, url, categorySlugRegex)
        val priorityCategoryId = params["id"] ?: params["priorityCategoryId"]
        // An id param also serves as the priority id, and the slug is the last fallback.
        val priorityOrSlugCategoryId = priorityCategoryId ?: matchGroup(1, url, categorySlugRegex)

        // Returns null only when the type and both ids are all missing.
        if (type == null && id == null && priorityOrSlugCategoryId == null) return null
        // Without a filters query param, filters are read from the path segments after "c<id>" as key/value pairs
        val filters = getQueryParams(uri).get(FILTERS.paramName) ?: run {
            val path = url.toUri().pathSegments.takeIf { it.isNotEmpty() }
            val cPairs = path?.let {
                // Needs a segment of exactly c plus digits. If there is none, or it is the last
                // segment, no pairs remain and filters are empty.
                val skipTo = path.indexOfFirst { Regex("c\\d+").matches(it) }
                val nextIndex = skipTo.takeIf { it != -1 && it + 1 < path.size }

                nextIndex?.let { path.subList(it + 1, path.size) }
            } ?: listOf()

            // Keys and values alternate, so an odd count yields null, which the trailing elvis
            // turns into an empty string.
            if (cPairs.size % 2 == 1) {
                null
            } else {
                cPairs
                    .asSequence()
                    .chunked(2)
                    .mapNotNull { chunk ->
                        val values = chunk[1]
                        // Segments c12 / brand / a,b / akce / 1 give brand=a$brand=b$sales=sales,
                        // because akce and novinky become fixed sales and news pairs.
                        values.split(",").map { value ->
                            when (chunk[0]) {
                                "akce" -> "sales" to "sales"
                                "novinky" -> "news" to "news"
                                else -> chunk[0] to value
                            }
                        }
                    }
                    .flatten()
                    .joinToString("$") { "${it.first}=${it.second}" }
            }
        } ?: ""

        // Homepage links spell out every field: missing ids become 0, the id doubles as the root,
        // the parent is 0, the parent seller is -1 and sort is the text null.
        return if (url.contains("category_from_homepage")) {
            val categoryId = id ?: "0"
            val path = listOf(
                CATEGORY_ID.paramName to categoryId,
                PRIORITY_CATEGORY_ID.paramName to (priorityOrSlugCategoryId ?: "0"),
                PARENT_ID.paramName to "0",
                PARENT_SELLER_ID.paramName to "-1",
                CATEGORY_TYPE.paramName to (type ?: "normal"),
                ROOT_CATEGORY_ID.paramName to categoryId,
                SORT.paramName to "null",
                FILTERS.paramName to filters,
            ).joinToString("&", "?") { "${it.first}=${it.second}" }

            val link = "groceryapp://${CATEGORY_HOMEPAGE.hostName}/$path"
            toAction(link.toUri())
        } else {
            // The root id stays the raw id, which may be null.
            val link = buildCategoryDeepLink(
                type = type ?: "normal",
                categoryId = id ?: "0",
                priorityCategoryId = priorityOrSlugCategoryId ?: "0",
                rootCategoryId = id,
                filters = filters
            )
            toAction(link.toUri())
        }
    }
}

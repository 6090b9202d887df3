/*
 * Recognizes product links in three shapes and turns each into an action built by
 * buildProductDeepLink. From a parameter map, both the product id and the theme workaround value
 * must be present; otherwise it logs and returns null. From a URL, it tries in order a detail
 * query value, a run of digits followed by a hyphen right after a slash, and a productId query
 * value with an optional saleId. The first hit wins.
 */
package app.deeplink

import android.net.Uri
import app.deeplink.QueryParam.NATIVE_THEMES_WORKAROUND
import app.deeplink.QueryParam.PRODUCT_ID
import logging.Logger

object ProductDeeplink : Deeplink() {
    private val detailRegex: String = "$prefix(\\?detail)"
    private val productRegex: String = "$prefix(product\\/\\?productId)"

    override val type: Int = 1

    /**
     * && binds tighter than ||, so the chef exclusion applies only to the numeric-path pattern;
     * detail and productId links pass even if they contain chef.
     */
    override fun canHandle(url: String): Boolean =
        url.matchesPattern(detailRegex)
            || url.matchesPattern(productRegex)
            || url.matchesPattern("https?.*?\\/(\\d+)-.+") && !url.contains("chef", true)

    override val requiredParams: List<QueryParam> get() = listOf(
        PRODUCT_ID,
        NATIVE_THEMES_WORKAROUND,
    )

    override fun createFromParams(params: Map<QueryParam, String>): DeeplinkAction? {
        if (hasRequiredParams(params)) {
            // These !! lookups throw if a key is absent, so they depend on the check above
            // covering both keys.
            val productId = params[PRODUCT_ID]!!
            val nativeThemesWorkaround = params[NATIVE_THEMES_WORKAROUND]!!
            return Uri.parse(
                    buildProductDeepLink(
                        productId,
                        nativeThemesWorkaround = nativeThemesWorkaround,
                    ),
                )
                .toAction()
        }
        Logger.log("DeeplinkFactory: ProductIt or native theme workaround not found in Url")
        return null
    }

    override fun createFromUrl(url: String): DeeplinkAction? {
        val deepLink = Uri.parse(url)
        val queryParams = deepLink.getQueryParams()
        // detail id
        queryParams["detail"]?.let {
            val deepLinkAction =
                Uri.parse(
                        buildProductDeepLink(it),
                    )
                    .toAction()
            return deepLinkAction
        }
        // /cesnak-madarsky-palava-hs-sobi-czj22156585-475ml-gr530/09101-21r50
        val matchGroup =
            url.matchGroup(
                group = 1,
                regex = "https?.*?\\/(\\d+)-.+",
            )
        // For a path segment like /12345-milk, group 1 captures 12345; null means no such segment
        // exists.
        if (matchGroup != null) {
            val deepLinkAction =
                Uri.parse(
                        buildProductDeepLink(matchGroup),
                    )
                    .toAction()
            return deepLinkAction
        }
        // product id
        queryParams["productId"]?.let {
            // Reached only when neither detail nor the numeric path matched, so both of those take
            // precedence over a productId query.
            val saleId = queryParams["saleId"]
            val deepLinkAction =
                Uri.parse(
                        buildProductDeepLink(it, saleId ?: "-666"),
                    )
                    .toAction()
            return deepLinkAction
        }

        Logger.log("DeeplinkFactory: Not able to process this Url")
        return null
    }
}

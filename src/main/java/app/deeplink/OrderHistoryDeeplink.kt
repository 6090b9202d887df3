package app.deeplink

import androidx.core.net.toUri

object OrderHistoryDeeplink: Deeplink() {
    private val orderHistoryRegex = "$prefix" + "orderHistory"

    override fun canHandle(url: String): Boolean {
        return matchesPattern(url, orderHistoryRegex)
    }

    /**
     * Params are ignored and a fixed URI is built, whereas createFromUrl keeps the incoming URL
     * with its query parameters.
     */
    override fun createFromParams(params: Map<QueryParam, String>): DeeplinkAction {
        val uri = "groceryapp://orderHistory".toUri()
        return uri.toAction()
    }

    override fun createFromUrl(url: String): DeeplinkAction {
        val uri = url.toUri()
        return uri.toAction()
    }

    override val type: Int = 14
}

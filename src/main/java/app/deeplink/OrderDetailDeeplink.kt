/*
 * Recognizes the app's orderDetail route and converts the incoming URL unchanged into an action,
 * keeping all of its parameters.
 */
package app.deeplink

import androidx.core.net.toUri

object OrderDetailDeeplink : Deeplink() {
    private val orderDetailRegex = "$prefix" + "orderDetail"
    override fun canHandle(url: String): Boolean {
        return matchesPattern(url, orderDetailRegex)
    }

    override fun createFromUrl(url: String): DeeplinkAction {
        val uri = url.toUri()
        return uri.toAction()
    }

    override val type: Int = 13
}

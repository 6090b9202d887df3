/*
 * Accepts the app's onlineVoucher route or any URL with an onlineVoucher= query, and re-emits the
 * voucher type as the only parameter of the online-voucher deeplink. If the parameter is absent it
 * logs and returns null.
 */
package app.deeplink

import androidx.core.net.toUri
import logging.Logger

object OnlineVoucherDeeplink: Deeplink() {
    private val onlineVoucherRegex = "$prefix" + "onlineVoucher"

    override fun canHandle(url: String): Boolean {
        // The second pattern includes the = sign, so it matches only an onlineVoucher query that
        // assigns a value.
        return matchesPattern(url, onlineVoucherRegex) || matchesPattern(url, "(\\?onlineVoucher=)")
    }

    override fun createFromUrl(url: String): DeeplinkAction? {
        val uri = url.toUri()
        val params = uri.getQueryParams()
        // Reads the same QueryParam name that is written back below, so the key is identical in
        // the incoming and outgoing links.
        val voucherType = params[QueryParam.ONLINE_VOUCHER.paramName]

        voucherType?.let {
            val host = UrlHost.ONLINE_VOUCHER
            val queryString = listOf(
                QueryParam.ONLINE_VOUCHER.paramName to voucherType
            ).joinToString(separator = "&", prefix = "?") { (key, value) -> "$key=$value" }

            val deeplinkUrl = "groceryapp://${host.hostName}/$queryString"
            val deeplinkUri = deeplinkUrl.toUri()
            return deeplinkUri.toAction()
        } ?: run {
            Logger.log("DeeplinkFactory: voucherType not found in Url")
            return null
        }
    }

    override val type: Int = 17
}

/*
 * Builds a voucher screen link from any URL containing voucher, copying the VOUCHER_ID query
 * value.
 */
package app.deeplink

import androidx.core.net.toUri
import app.deeplink.UrlHost.VOUCHER
import app.deeplink.QueryParam.VOUCHER_ID

object VoucherDeeplink : Deeplink() {
    private const val typeId = 10

    override fun canHandle(url: String) = url.matchesPattern("voucher")

    override fun createFromUrl(url: String): DeeplinkAction {
        val params = getQueryParams(url.toUri())

        // A missing parameter becomes an empty value, so an action is always returned.
        val path = listOf(VOUCHER_ID.paramName to params.getOrElse(VOUCHER_ID.paramName) { "" })
            .joinToString("&", "?", transform = QueryPairFormatter)

        val link = "groceryapp://${VOUCHER.hostName}/$path"
        return toAction(link.toUri())
    }

    override val type = typeId
}

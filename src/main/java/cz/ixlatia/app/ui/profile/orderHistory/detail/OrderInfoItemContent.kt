/*
 * Draws DeliveryInfo for one stored info item, ignoring the incoming flags and passing the stored
 * changed value on with its lowest bit set, e.g. 6 becomes 7.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import androidx.compose.runtime.Composer
import app.buyagain.OrderDetailItem
import cz.ixlatia.ds.compose.core.composeWith

class OrderInfoItemContent(
    private val item: OrderDetailItem.InfoItem,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        composeWith(composer, changed or 1) { DeliveryInfo(item) }
    }
}

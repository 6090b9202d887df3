/*
 * Draws OrderActionsRow for one stored buttons item and passes in the order-options and documents
 * callbacks.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import androidx.compose.runtime.Composer
import app.buyagain.OrderDetailItem
import cz.ixlatia.ds.compose.core.composeWith

class OrderSummaryItemContent(
    private val item: OrderDetailItem.ButtonsItem,
    private val onOrderOptionsClicked: () -> Unit,
    private val onDocumentsClicked: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the stored changed value is passed on with its lowest
        // bit set, e.g. 0 becomes 1.
        composeWith(composer, changed or 1) { OrderActionsRow(item, onOrderOptionsClicked, onDocumentsClicked) }
    }
}

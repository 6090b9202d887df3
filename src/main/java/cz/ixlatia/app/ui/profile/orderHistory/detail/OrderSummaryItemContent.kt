package cz.ixlatia.app.ui.profile.orderHistory.detail

import androidx.compose.runtime.Composer
import app.buyagain.OrderDetailItem

class OrderSummaryItemContent(
    private val item: OrderDetailItem.ButtonsItem,
    private val onOrderOptionsClicked: () -> Unit,
    private val onDocumentsClicked: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored; the captured changed value with its lowest bit set is passed
     * instead.
     */
    override fun invoke(composer: Composer, flags: Int) {
        OrderActionsRow(item, onOrderOptionsClicked, onDocumentsClicked, composer, cf.b_2.x(changed or 1))
    }
}

package cz.ixlatia.app.ui.profile.orderHistory.detail

import androidx.compose.runtime.Composer
import app.buyagain.OrderDetailItem
import cz.ixlatia.ds.compose.core.composeWith

// Recomposes OrderSummary with the captured item and changed flags.
class SectionContentLambda(
    val item: OrderDetailItem.SummaryItem,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The composer's Int argument is ignored; the lowest bit of changed is always set before
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, unused: Int) {
        composeWith(composer, changed or 1) { OrderSummary(item) }
    }
}

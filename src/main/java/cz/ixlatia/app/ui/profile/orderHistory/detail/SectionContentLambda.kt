package cz.ixlatia.app.ui.profile.orderHistory.detail

import androidx.compose.runtime.Composer
import app.buyagain.OrderDetailItem

// Recomposes OrderSummary with the captured item and changed flags.
class SectionContentLambda(
    val item: OrderDetailItem.Summary,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The composer's Int argument is ignored; the lowest bit of changed is always set before
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, unused: Int) {
        OrderSummary(item, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
    }
}

/*
 * Shows the order's price breakdown in a dialog, once, for the first value the source emits. It
 * builds PriceRow(kind, price) entries in a fixed order from the composition and skips parts that
 * are missing or zero. It then inflates a dialog layout whose PriceSummaryViewHolder receives
 * those rows and the total price.
 */
package cz.ixlatia.app.ui.order

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.order.options.OrderPriceComposition
import com.sezamo.app.R
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.Price
import cz.ixlatia.app.ui.order.PriceComponent as PriceRow

class PriceCompositionObserver(
    source: androidx.lifecycle.LiveData<Optional<OrderPriceComposition>>,
    val fragment: OrderReviewFragment
) : Observer<Optional<OrderPriceComposition>> {

    val source: LiveData<Optional<OrderPriceComposition>> = source

    override fun onChanged(priceComposition: Optional<OrderPriceComposition>) {
        // Removed before anything else, so a later emission never opens a second dialog.
        source.removeObserver(this)

        // With an empty Optional nothing is shown, and the observer is already gone.
        if (priceComposition.isEmpty()) return

        val context = fragment.requireContext()
        val composition = priceComposition.get()
        val priceComponents = ArrayList<PriceRow>()
        if (composition != null) {
            val itemsPrice = composition.goodsPrice
            if (itemsPrice != null) {
                // The goods price is listed whenever present, even when zero.
                priceComponents.add(PriceRow(0, itemsPrice))
            }
            val surcharge = composition.depositPrice
            // depositPrice is listed only when present and non-zero; a negative amount is still
            // listed.
            if (surcharge != null && surcharge.amount != 0.0) {
                priceComponents.add(PriceRow(6, surcharge))
            }
            val deliveryPrice = composition.deliveryPrice
            if (deliveryPrice != null && deliveryPrice.amount != 0.0) {
                priceComponents.add(PriceRow(1, deliveryPrice))
            }
            val serviceFee = composition.packagingPrice
            if (serviceFee != null && serviceFee.amount != 0.0) {
                priceComponents.add(PriceRow(7, serviceFee))
            }
            val packagingFee = composition.tipPrice
            if (packagingFee != null && packagingFee.amount != 0.0) {
                priceComponents.add(PriceRow(2, packagingFee))
            }
            val deposit = composition.finePrice
            // finePrice alone requires a positive amount; for example, -5.0 is dropped, while the
            // same amount as depositPrice would be listed.
            if (deposit != null && deposit.amount > 0.0) {
                priceComponents.add(PriceRow(3, deposit))
            }
            val totalPrice = composition.totalPrice
            // A non-zero rounding becomes its own row in totalPrice's currency; for example,
            // rounding 0.3 adds a kind-4 row of 0.3.
            if ((totalPrice.rounding?.amount ?: 0.0) != 0.0) {
                priceComponents.add(
                    PriceRow(
                        4,
                        Price(totalPrice.rounding?.amount ?: 0.0, totalPrice.price?.currency)
                    )
                )
            }
            val adjustment = composition.credits
            // Credits are listed only when positive and the total marks them as used. "adjust" is
            // passed in the currency field.
            if (adjustment != 0.0 && adjustment > 0.0 && totalPrice.creditsUsed) {
                priceComponents.add(PriceRow(5, Price(adjustment, "adjust")))
            }
        }

        val totalPrice = composition!!.totalPrice
        val priceSummaryInfoView =
            LayoutInflater.from(context).inflate(R.layout.dialog_order_price_composition, null)
        // The holder gets the rows and the total separately, so the total is never one of the
        // listed rows.
        val viewHolder = PriceSummaryViewHolder(
            priceSummaryInfoView,
            priceComponents,
            totalPrice
        )
        // The tag keeps the holder reachable from the inflated view.
        priceSummaryInfoView.tag = viewHolder

        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle(R.string.order_dialog_price_composition_title)
        dialogBuilder.setView(viewHolder.itemView as View)
        // With a null listener, the OK button only dismisses the dialog.
        dialogBuilder.setPositiveButton(R.string.bt_ok, null)

        dialogBuilder
            .create()
            .show()
    }
}

/*
 * Rebuilds the payment info section's box container from PaymentData. It clears the old boxes,
 * then inflates one info-box view per payment message, in list order, and sets the message as that
 * view's text.
 */
package cz.ixlatia.app.ui.order

import android.widget.LinearLayout
import android.widget.TextView
import com.sezamo.app.R
import app.order.options.PaymentData

class PaymentInfoBoxesRenderer(fragment: OrderReviewFragment) : Function1<PaymentData, Unit> {

    private val fragment: OrderReviewFragment = fragment

    override fun invoke(paymentData: PaymentData) {
        (fragment.binding!!.paymentInfoSection.infoBoxContainer as LinearLayout).removeAllViews()
        // Clearing first keeps repeated calls from stacking boxes. binding must be non-null, so
        // call this only while the fragment has a view.
        for (paymentMessage in paymentData.paymentMessages) {
            // Inflating with a null parent drops the layout root's own layout params, so the
            // container's defaults apply.
            val inflate = fragment.layoutInflater.inflate(R.layout.component_order_info_box, null)
            val textInfo: TextView = inflate.findViewById<TextView>(R.id.textInfo)!!
            textInfo.text = paymentMessage.message
            (fragment.binding!!.paymentInfoSection.infoBoxContainer as LinearLayout).addView(inflate)
        }
    }
}

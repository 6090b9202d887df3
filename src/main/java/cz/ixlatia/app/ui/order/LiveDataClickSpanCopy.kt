/*
 * Clickable span whose every tap attaches a fresh PriceCompositionObserver to priceComposition,
 * bound to the fragment's viewLifecycleOwner, with nothing removed here.
 */
package cz.ixlatia.app.ui.order

import android.text.style.ClickableSpan
import android.view.View

class LiveDataClickSpanCopy(fragment: OrderReviewFragment) : ClickableSpan() {

    val fragment: OrderReviewFragment = fragment

    override fun onClick(widget: View) {
        val orderReviewFragment = fragment
        val liveData = orderReviewFragment.getOrderViewModel().priceComposition
        liveData.observe(orderReviewFragment.viewLifecycleOwner, PriceCompositionObserver(liveData, orderReviewFragment))
    }
}

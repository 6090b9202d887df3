/*
 * Makes a span of text clickable. Each tap starts observing the view model's priceComposition with
 * a new PriceCompositionObserver, scoped to the fragment's view lifecycle.
 */
package cz.ixlatia.app.ui.order

import android.text.style.ClickableSpan
import android.view.View

class LiveDataClickSpan(fragment: OrderReviewFragment) : ClickableSpan() {

    val fragment: OrderReviewFragment = fragment

    override fun onClick(widget: View) {
        val orderReviewFragment = fragment
        val liveData = orderReviewFragment.getOrderViewModel().priceComposition
        liveData.observe(orderReviewFragment.viewLifecycleOwner, PriceCompositionObserver(liveData, orderReviewFragment))
    }
}

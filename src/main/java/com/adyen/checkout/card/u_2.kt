package com.adyen.checkout.card

import android.view.View
import android.widget.AdapterView

/**
 * Item click listener for [CardView].
 *
 * @param cardView [CardView] instance.
 */
class u_2(
    val cardView: CardView,
) : AdapterView.OnItemClickListener {
    /**
     * Item clicked.
     *
     * @param parent The AdapterView where the click happened.
     * @param view The view within the AdapterView that was clicked (this
     *             will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id The row id of the item that was clicked.
     */
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // If h, f or the entry is null, nothing changes. A non-null entry that is not an e0_2
        // throws.
        val item = cardView.h?.f?.get(position) as e0_2?
        if (item != null) {
            val cardComponent = cardView.getComponent() as g_2
            cardComponent.q.l = item
            // k() runs only after l has been set to the chosen item.
            cardView.k()
        }
    }
}

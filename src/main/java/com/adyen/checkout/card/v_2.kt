package com.adyen.checkout.card

import android.widget.CompoundButton
import cz.ixlatia.app.ui.order.OrderReviewFragment

/**
 * Checked change listener that dispatches to one of several targets, chosen by [type].
 *
 */
class v_2(
    val target: Any,
    val type: Int,
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Checked changed listener.
     *
     * @param switchView The clicked switch.
     * @param isChecked whether option is selected or not.
     */
    override fun onCheckedChanged(
        switchView: CompoundButton?,
        isChecked: Boolean,
    ) {
        // Type 0 expects a CardView. Every other type is treated as an OrderReviewFragment.
        when (type) {
            0 -> {
                val cardView = target as CardView
                (cardView.getComponent() as g_2).q.j = isChecked
                // k() is called after j has been set to the new checked state.
                cardView.k()
            }
            else -> (target as OrderReviewFragment).viewModel.newPaymentInput.f(isChecked)
        }
    }
}

package com.adyen.checkout.card

import android.view.View
import validation.CardNumberValidation

/**
 * Focus change listener for [CardView].
 *
 */
class x_2(
    val cardView: CardView,
) : View.OnFocusChangeListener {
    /**
     * Focus change listener.
     *
     * @param view the view that changes focus.
     * @param hasFocus whether this view has focus.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val cardComponent = cardView.getComponent() as g_2
        // With a null output, validation stays null, and losing focus shows no error.
        val outputData =
            cardComponent.D() as r_2?

        val validation = outputData?.d?.validation

        val binding = cardView.f
        // Gaining focus always clears the error. Losing focus sets one only for an invalid number
        // and never clears an existing error.
        if (hasFocus) {
            binding.cardNumberLayout.error = null
        } else if (validation is CardNumberValidation.Invalid) {
            binding.cardNumberLayout.error = cardView.e.getString(validation.messageId)
        }
    }
}

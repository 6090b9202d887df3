/*
 * Pairs the entered card number with a Validation chosen from an integer code and returns both as
 * a FieldState, in one stateless static function.
 */
package com.adyen.checkout.card

import com.sezamo.app.R
import com.adyen.checkout.components.ui.FieldState
import com.adyen.checkout.components.ui.Validation
import kotlin.NoWhenBranchMatchedException

object s_2 {
    /**
     * [validation] is the position of the validation state plus one:
     * 1 is valid, 6 an unsupported brand, 2 to 5 an invalid number.
     */
    @JvmStatic
    fun a(cardNumber: String, validation: Int): FieldState<String> {
        // The code is shifted down by one before matching, so validation 6 becomes 5 and picks the
        // unsupported-brand branch. Any value outside 1 to 6, such as 0 or 7, reaches else and
        // throws NoWhenBranchMatchedException.
        val numberValidation =
            when (validation - 1) {
                0 -> Validation.Valid

                // Only this branch passes true as the second argument. The four invalid-number
                // cases pass false.
                5 ->
                    Validation.Invalid(
                        R.string.checkout_card_brand_not_supported,
                        true,
                    )

                1,
                2,
                3,
                4,
                ->
                    Validation.Invalid(
                        R.string.checkout_card_number_not_valid,
                        false,
                    )

                else -> throw NoWhenBranchMatchedException()
            }
        // The text goes back unchanged, and only the validation varies with the code.
        return FieldState(cardNumber, numberValidation)
    }
}

/*
 * Immutable result of detecting one card type: its reliability, Luhn and CVC/expiry field
 * policies, support, optional PAN length, and a selection flag that defaults to false.
 */
package app.card

import com.adyen.checkout.card.api.model.Brand
import com.adyen.checkout.card.data.CardType

data class DetectedCardType(
    val cardType: CardType,
    val isReliable: Boolean,
    val enableLuhnCheck: Boolean,
    val cvcPolicy: Brand.FieldPolicy,
    val expiryDatePolicy: Brand.FieldPolicy,
    val isSupported: Boolean,
    val panLength: Int?,
    val isSelected: Boolean = false
)

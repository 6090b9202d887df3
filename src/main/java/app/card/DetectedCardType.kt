package app.card

import com.adyen.checkout.card.api.model.Brand

/**
 * isSelected defaults to false; panLength is nullable.
 */
data class DetectedCardType(
    val cardType: CardType,
    val isReliable: Boolean,
    val enableLuhnCheck: Boolean,
    val cvcPolicy: Brand.c_2,
    val expiryDatePolicy: Brand.c_2,
    val isSupported: Boolean,
    val panLength: Int?,
    val isSelected: Boolean = false
)

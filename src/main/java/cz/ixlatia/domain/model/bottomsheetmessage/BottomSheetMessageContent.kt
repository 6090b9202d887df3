/*
 * Closed set of payloads a bottom sheet message can carry; each variant holds only the text or
 * benefit list its kind needs, and NoContent marks a message with nothing to show.
 */
package cz.ixlatia.domain.model.bottomsheetmessage

sealed class BottomSheetMessageContent {

    object NoContent : BottomSheetMessageContent()

    data class LoyaltyReward(val reward: String, val disclaimer: String) : BottomSheetMessageContent()

    data class PremiumFreeActivation(val benefits: List<PremiumFreeActivationBenefit>) : BottomSheetMessageContent()

    data class PremiumInspirationTimeSlotReservation(val text: String) : BottomSheetMessageContent()

    data class PremiumSaleActionActivation(val reward: String) : BottomSheetMessageContent()
}

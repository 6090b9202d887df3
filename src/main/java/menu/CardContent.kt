package menu

/**
 * The content part of a bottom-sheet message (PromoBanner.content), one case per message type.
 */
sealed class CardContent {

    object NoContent : CardContent()

    data class PremiumFreeActivation(val benefits: List<Benefit>) : CardContent()

    data class PremiumSaleActionActivation(val reward: String) : CardContent()

    data class PremiumInspirationTimeSlotReservation(val text: String) : CardContent()

    data class LoyaltyReward(val reward: String, val disclaimer: String) : CardContent()
}

/*
 * Holds a user's profile, saved-card flag, credits, premium, reservation, labels, favorites and
 * benefit-club data, with a default for every field.
 */
package app.checkout.model

import cz.ixlatia.app.user.BenefitClub2
import cz.ixlatia.app.user.models.PremiumUserInfo
import cz.ixlatia.app.user.models.UserTimeSlotReservation

data class User @JvmOverloads constructor(
    val id: Long = 0L,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val imageUrl: String? = null,
    val hasSavedCard: Boolean = false,
    val credits: Double = 0.0,
    val creditsExpireMessage: String? = null,
    val premiumUserInfo: PremiumUserInfo? = null,
    val userTimeSlotReservation: UserTimeSlotReservation? = null,
    val isGuestUser: Boolean = false,
    val reusableBagsActive: Boolean = false,
    val salutation: String? = null,
    val labels: List<LabelEntity> = emptyList(),
    val favorites: List<Favorite> = emptyList(),
    val benefitClubs: List<BenefitClub2> = emptyList()
)

/*
 * Carries a user's account data as read-only fields. @JvmOverloads and a default on every
 * parameter let Java build it from any leading run of arguments, with the rest set to zero, false,
 * null or empty lists.
 */
package app.checkout.model

import cz.ixlatia.app.user.BenefitClub2
import cz.ixlatia.app.user.models.PremiumUserInfo
import cz.ixlatia.app.user.models.UserTimeSlotReservation

/**
 * As a data class, its equality and copy cover all sixteen fields, the lists included.
 */
data class UserEntity @JvmOverloads constructor(
    @JvmField val id: Long = 0L,
    @JvmField val name: String? = null,
    @JvmField val email: String? = null,
    @JvmField val phone: String? = null,
    @JvmField val imageUrl: String? = null,
    @JvmField val hasSavedCard: Boolean = false,
    @JvmField val credits: Double = 0.0,
    @JvmField val creditsExpireMessage: String? = null,
    @JvmField val premiumUserInfo: PremiumUserInfo? = null,
    @JvmField val userTimeSlotReservation: UserTimeSlotReservation? = null,
    @JvmField val isGuestUser: Boolean = false,
    @JvmField val reusableBagsActive: Boolean = false,
    @JvmField val salutation: String? = null,
    @JvmField val labels: List<LabelEntity> = emptyList(),
    @JvmField val favorites: List<Favorite> = emptyList(),
    @JvmField val benefitClubs: List<BenefitClub2> = emptyList()
)

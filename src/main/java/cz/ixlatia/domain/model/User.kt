/*
 * Holds one user's profile, contact details, saved-card and credit state, premium and time-slot
 * reservation info, labels, favorites and benefit clubs; every property has a default, so User()
 * yields id 0, null texts, false flags and empty lists.
 */
package cz.ixlatia.domain.model

import cz.ixlatia.domain.model.premium.PremiumUserInfo
import cz.ixlatia.domain.model.slots.UserTimeSlotReservation

/**
 * As a data class, equals, hashCode and copy compare or carry all sixteen properties, so changing
 * one field means copy(field = ...) rather than mutation.
 */
data class User(
    val id: Long = 0,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val imageUrl: String? = null,
    val hasSavedCard: Boolean = false,
    val credits: Double = 0.0,
    val creditsExpireMessage: String? = null,
    val premiumUserInfo: PremiumUserInfo? = null,
    val userTimeSlotReservation: UserTimeSlotReservation? = null,
    val reusableBagsActive: Boolean = false,
    val salutation: String? = null,
    val labels: List<Label> = emptyList(),
    val favoriteProducts: List<FavoriteProduct> = emptyList(),
    val benefitClubs: List<BenefitClub> = emptyList(),
    val isGuestUser: Boolean = false
)

/*
 * Converts a stored UserEntity into the domain User. Scalar fields are copied as they are, while
 * premium info, the time-slot reservation, labels, favourite products and benefit clubs are
 * rebuilt as domain types. Nullable nested parts stay null, and lists keep their order and length.
 */
package mappers

import app.checkout.model.BenefitClubType
import app.checkout.model.UserEntity
import cz.ixlatia.domain.model.BenefitClub
import cz.ixlatia.domain.model.ClubType
import cz.ixlatia.domain.model.FavoriteProduct
import cz.ixlatia.domain.model.Label
import cz.ixlatia.domain.model.User
import cz.ixlatia.domain.model.premium.PremiumUserInfo
import cz.ixlatia.domain.model.slots.SlotType
import cz.ixlatia.domain.model.slots.UserTimeSlotReservation
import cz.ixlatia.domain.model.slots.UserTimeSlotReservationDetail
import java.util.Date

/**
 * Maps the stored user (UserEntity) inside an Optional to the domain User; kind 1 is the mapping the
 * user search stream asks for, and the only one.
 */
class OptionalMapper(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // The parameter is typed Any?, so a null or non-UserEntity value fails at this cast before
        // anything is built.
        val user = value as UserEntity
        // For example, an entity with two labels and no premium info gives a User with two Label
        // entries and a null premiumUserInfo.
        return User(
            id = user.id,
            name = user.name,
            email = user.email,
            phone = user.phone,
            imageUrl = user.imageUrl,
            hasSavedCard = user.hasSavedCard,
            credits = user.credits,
            creditsExpireMessage = user.creditsExpireMessage,
            premiumUserInfo = user.premiumUserInfo?.let {
                // Arguments are positional, so they must stay in the order of the PremiumUserInfo
                // constructor.
                PremiumUserInfo(
                    it.active, it.wasActive, it.premiumMembershipType, it.premiumType, it.premiumSince,
                    it.premiumUntil, it.recurrentPaymentDate, it.failedRecurrentPremiumPayment,
                    it.lastActivePremium, it.showExpiredMembership, it.premiumState, it.remainingDays,
                    it.premiumProfileEnabled, it.firstTimePremium
                )
            },
            userTimeSlotReservation = user.userTimeSlotReservation?.let { reservation ->
                // A reservation without detail gets the placeholder the sync mapping uses: id 0,
                // unknown slot type, empty window, duration 0 and the current time for every date.
                val detail = reservation.userTimeSlotReservationDetail
                // Null flags become false, so a reservation with missing flags reads as inactive,
                // not enabled and not new for premium.
                UserTimeSlotReservation(
                    active = reservation.active ?: false,
                    userTimeSlotReservationDetail = UserTimeSlotReservationDetail(
                        slotId = detail?.slotId ?: 0L,
                        slotType = detail?.slotType ?: SlotType.UNKNOWN,
                        since = detail?.since ?: Date(),
                        till = detail?.till ?: Date(),
                        dayAndTimeWindow = detail?.dayAndTimeWindow ?: "",
                        duration = detail?.duration ?: 0,
                        subOrderValidTill = detail?.subOrderValidTill ?: Date(),
                    ),
                    enabledForUser = reservation.enabledForUser ?: false,
                    newForPremium = reservation.newForPremium ?: false,
                )
            },
            reusableBagsActive = user.reusableBagsActive,
            salutation = user.salutation,
            labels = user.labels.map { Label(it.userId, it.label, it.updated) },
            favoriteProducts = user.favorites.map { FavoriteProduct(it.productId, it.userId, it.popularity, it.updated) },
            benefitClubs = user.benefitClubs.map {
                // Only Premium, BabyClub and SeniorClub have a domain counterpart; any other
                // stored type becomes ClubType.UNKNOWN instead of failing.
                val type = when (it.type) {
                    BenefitClubType.Premium -> ClubType.PREMIUM
                    BenefitClubType.BabyClub -> ClubType.BABY_CLUB
                    BenefitClubType.SeniorClub -> ClubType.SENIOR_CLUB
                    else -> ClubType.UNKNOWN
                }
                // The user id, active flag and expiry pass through unchanged; only the type is
                // translated.
                BenefitClub(it.userId, type, it.active, it.expires)
            },
            isGuestUser = user.isGuestUser,
        )
    }
}

/*
 * Converts values for the sync layer, and the integer selector given at construction decides which
 * conversion apply performs. Selector 0 turns a network result into a success flag, 1 picks the
 * first benefit club from a list, 2 builds a UserEntity from a UserDto, and 3 wraps a Throwable in
 * a failed Result. Every branch casts the untyped input to the type that branch expects, so a
 * caller must pair each selector with the matching input type or the cast throws.
 */
package cz.ixlatia.app.sync

import app.checkout.model.BenefitClubType
import app.checkout.model.LabelEntity
import cz.ixlatia.domain.model.premium.PremiumMembershipType as PremiumMembershipType2
import cz.ixlatia.domain.model.premium.PremiumState as PremiumStatus
import cz.ixlatia.domain.model.premium.PremiumType as PremiumType2
import cz.ixlatia.domain.model.slots.SlotType
import app.checkout.model.UserEntity
import cz.ixlatia.api.dto.response.login.ClubTypeDto
import cz.ixlatia.api.dto.response.login.PremiumMembershipTypeDto
import cz.ixlatia.api.dto.response.login.PremiumTypeDto
import cz.ixlatia.api.dto.response.login.UserDto
import cz.ixlatia.api.dto.response.timeslots.SlotTypeDto
import cz.ixlatia.app.data.FavoriteProductMapper
import cz.ixlatia.app.user.BenefitClub2
import cz.ixlatia.app.user.models.PremiumLimit
import cz.ixlatia.app.user.models.PremiumLimits
import cz.ixlatia.app.user.models.PremiumUserInfo
import cz.ixlatia.app.user.models.UserTimeSlotReservation
import cz.ixlatia.app.user.models.UserTimeSlotReservationDetail
import cz.ixlatia.common.CollectionUtils
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import functions.MapFunction
import network.result.NetworkResult
import java.util.Date

/** Runs one of several mapping functions, chosen by [selector]. */
class SyncMapper(val selector: Int): MapFunction<Any, Any>{

	/**
	 * The selector never changes after construction, so one instance always performs the same
	 * conversion; any selector other than 0 to 3 returns false whatever the input.
	 */
	override fun apply(value: Any): Any{
		return when(selector) {
			// Gives a Boolean: true only for a NetworkResult.Success, false for any other
			// NetworkResult subtype.
			0-> (value as NetworkResult<*>) is NetworkResult.Success
			1-> {
				val result = value as List<*>
				// An empty list gives an empty Optional; otherwise only the first element is kept
				// and any later ones are dropped.
				if (CollectionUtils.isNullOrEmpty(result))
					Optional.empty<BenefitClub2>()
				else
					Optional.create(result[0] as BenefitClub2)
			}
			2-> {
				val userDto = value as UserDto
				val premium = userDto.premium?.let { val premiumUserDto = it
					// Missing premium fields fall back to false, 0 or NONE, so PremiumUserInfo
					// never holds nulls for them; a missing premium object leaves premiumUserInfo
					// null.
					PremiumUserInfo(
						active = ((premiumUserDto.active ?: false)),
						wasActive = ((premiumUserDto.wasActive ?: false)),
						premiumMembershipType = (premiumUserDto.premiumMembershipType?.let {
							val enum = it
							when(enum) {
								PremiumMembershipTypeDto.MONTHLY -> PremiumMembershipType2.MONTHLY
								PremiumMembershipTypeDto.NONE -> PremiumMembershipType2.NONE
								PremiumMembershipTypeDto.YEARLY -> PremiumMembershipType2.YEARLY
							}
						} ?: PremiumMembershipType2.NONE),
						premiumType = (premiumUserDto.premiumType?.let {
							val enum = it
							when(enum) {
								PremiumTypeDto.FREE -> PremiumType2.FREE
								PremiumTypeDto.NONE -> PremiumType2.NONE
								PremiumTypeDto.PAID -> PremiumType2.PAID
							}
						} ?: PremiumType2.NONE),
						premiumSince = (premiumUserDto.premiumSince ?: 0L),
						premiumUntil = (premiumUserDto.premiumUntil ?: 0L),
						recurrentPaymentDate = (premiumUserDto.recurrentPaymentDate ?: 0L),
						failedRecurrentPremiumPayment = (premiumUserDto.failedRecurrentPremiumPayment ?: false),
						lastActivePremium = (premiumUserDto.lastActivePremium ?: 0L),
						showExpiredMembership = (premiumUserDto.showExpiredMembership ?: false),
						premiumLimits = (premiumUserDto.premiumLimits?.let { val premiumLimits = it
							PremiumLimits(
								unlimited = ((premiumLimits.unlimited ?: false)),
								ordersWithoutPriceLimit = (premiumLimits.ordersWithoutPriceLimit?.let { val premiumLimitDto = it
									PremiumLimit(
										remaining = (premiumLimitDto.remaining ),
										total = (premiumLimitDto.total )
									)
								} ),
								freeExpressLimit = (premiumLimits.freeExpressLimit?.let { val premiumLimitDto = it
									PremiumLimit(
										remaining = (premiumLimitDto.remaining ),
										total = (premiumLimitDto.total )
									)
								} )
							)
						} ?: PremiumLimits()),
						premiumState = (premiumUserDto.let {
							val premiumUserDto = it
							// Checks run in order and the first match wins: active with
							// premiumUntil null or nonzero gives Canceled (active=true,
							// premiumUntil=1700 gives Canceled), active with premiumUntil 0 gives
							// Active, and an inactive user with wasActive true gives Expired.
							if((premiumUserDto.active ?: false) && (premiumUserDto.premiumUntil == null || premiumUserDto.premiumUntil != 0L))
								PremiumStatus.Canceled else { if((premiumUserDto.active ?: false) && premiumUserDto.premiumUntil == 0L)
								PremiumStatus.Active else { if(premiumUserDto.wasActive ?: false)
								PremiumStatus.Expired else { PremiumStatus.WithoutPremium } } } }
							 ),
						remainingDays = (premiumUserDto.remainingDays ?: 0),
						premiumProfileEnabled = (premiumUserDto.premiumProfileEnabled ?: false),
						firstTimePremium = (premiumUserDto.firstTimePremium ?: false)
					)
				}
				// The plain user fields are copied across unchanged; only nested objects and lists
				// are converted or given defaults.
				UserEntity(
					id = userDto.id ,
					name = userDto.name ,
					email = userDto.email ,
					phone = userDto.phone ,
					imageUrl = userDto.imageUrl ,
					hasSavedCard = userDto.hasSavedCard ,
					credits = userDto.credits ,
					creditsExpireMessage = userDto.creditsExpireMessage ,
					premiumUserInfo = premium,
					userTimeSlotReservation = (userDto.timeSlotReservation?.let { val userTimeSlotReservationDto = it
						UserTimeSlotReservation(
							active = (userTimeSlotReservationDto.active ?: false),
							userTimeSlotReservationDetail = (userTimeSlotReservationDto.let { it.userTimeSlotReservationDetail?.let { val userTimeSlotReservationDetailDto = it
								UserTimeSlotReservationDetail(
									slotId = (userTimeSlotReservationDetailDto.slotId ?: 0L),
									slotType = (userTimeSlotReservationDetailDto.slotType.let { val slotTypeDto = it
										// Each slot type constant maps one to one onto the domain
										// constant of the same name.
										when(slotTypeDto) {
											SlotTypeDto.UNKNOWN -> SlotType.UNKNOWN
											SlotTypeDto.VIRTUAL -> SlotType.VIRTUAL
											SlotTypeDto.EXPRESS -> SlotType.EXPRESS
											SlotTypeDto.ON_TIME -> SlotType.ON_TIME
										} } ),
									since = (userTimeSlotReservationDetailDto.since ?: Date()),
									till = (userTimeSlotReservationDetailDto.till ?: Date()),
									dayAndTimeWindow = (userTimeSlotReservationDetailDto.dayAndTimeWindow ?: ""),
									duration = (userTimeSlotReservationDetailDto.duration ?: 0),
									subOrderValidTill = (userTimeSlotReservationDetailDto.subOrderValidTill ?: Date())
								)
							} } ?: kotlin.run { UserTimeSlotReservationDetail(slotId=0L, slotType=SlotType.UNKNOWN, since=Date(), till=Date(), dayAndTimeWindow="", duration=0, subOrderValidTill=Date()) }),
							enabledForUser = (userTimeSlotReservationDto.enabledForUser ?: false),
							newForPremium = (userTimeSlotReservationDto.newForPremium ?: false)
						)
					} ),
					isGuestUser = (userDto.guestUser?.let { val guestUserDto = it
						// Only an explicit true counts as a guest; a null flag, or no guestUser
						// object at all, gives false.
						guestUserDto.guest == true
					} ?: false ),
					reusableBagsActive = (userDto.reusableBagsActive ),
					salutation = (userDto.salutation ),
					labels = userDto.labels.let { if (it != null) { it.map() { val string = it; LabelEntity(userId = userDto.id , label = (string.let { when(string){
						"premium" -> "premium"
						"rohlicek" -> "babyClub"
						else -> string
					} }), updated = Date()) } } else null } ?: listOf(),
					favorites = userDto.favorites?.let { val userId = userDto.id
						// Favorites are tagged with the user's id; null favorites give an empty
						// list.
						FavoriteProductMapper.toFavoriteItems(userId,it)
					} ?: listOf(),
					benefitClubs = userDto.benefits.let { if (it != null) { it.map() { val benefitClubDto = it
						BenefitClub2(
							userId = userDto.id ,
							type = (benefitClubDto.type.let {
								val enum = it
								when(enum) {
									ClubTypeDto.BABY_CLUB -> BenefitClubType.BabyClub
									ClubTypeDto.PREMIUM -> BenefitClubType.Premium
									// Any club type not matched here, including ones added to
									// ClubTypeDto later, becomes Unknown.
									ClubTypeDto.SENIOR_CLUB -> BenefitClubType.SeniorClub
									else -> BenefitClubType.Unknown
								}
							} ),
							active = (benefitClubDto.active ),
							expires = (benefitClubDto.expiration?.let { val long = it
								// The expiration is read as milliseconds since the epoch, as the
								// java.util.Date constructor expects, so 86400000 gives one day
								// after the epoch; a null expiration leaves expires null.
								Date(long.toLong())
							} )
						)
					} } else null } ?: listOf()
				)
			}
			3-> {
				// Produces a failed Result with reason THROWABLE that carries the throwable's
				// localized message, which may itself be null.
				val t = value as Throwable
				Result.Failure<Any>(
					reason = (Reason.THROWABLE ),
					message = (t.localizedMessage )
				)
			}
			else -> false
		}
	}

}

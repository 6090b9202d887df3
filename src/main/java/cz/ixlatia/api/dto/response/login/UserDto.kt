/*
 * Holds a user record read from JSON by Jackson, combining account details, credit balance,
 * saved-card and bag flags, and nested guest, token, favourites, benefits, premium and time-slot
 * reservation objects.
 */
package cz.ixlatia.api.dto.response.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.timeslots.UserTimeSlotReservationDto

/**
 * Unknown JSON keys are skipped rather than failing. Keys are matched exactly as written, mixing
 * snake_case and camelCase, and several map to differently named properties, such as pictureUrl to
 * imageUrl and creditsDecimal to credits.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserDto(
    @JsonProperty("id") val id: Long,
    @JsonProperty("email") val email: String?,
    @JsonProperty("name") val name: String?,
    @JsonProperty("phone") val phone: String?,
    @JsonProperty("pictureUrl") val imageUrl: String?,
    @JsonProperty("has_saved_card") val hasSavedCard: Boolean,
    @JsonProperty("creditsDecimal") val credits: Double,
    @JsonProperty("creditsExpireMsg") val creditsExpireMessage: String?,
    @JsonProperty("guestUserDTO") val guestUser: GuestUserDto?,
    @JsonProperty("access_token") val accessToken: AccessTokenDto?,
    @JsonProperty("labels") val labels: List<String>?,
    @JsonProperty("favourites") val favorites: List<FavoriteProductDto>?,
    @JsonProperty("reusableBags") val reusableBagsActive: Boolean,
    @JsonProperty("benefits") val benefits: List<BenefitClubDto>?,
    @JsonProperty("premium") val premium: PremiumUserDto?,
    @JsonProperty("timeSlotReservation") val timeSlotReservation: UserTimeSlotReservationDto?,
    @JsonProperty("salutation") val salutation: String?
)

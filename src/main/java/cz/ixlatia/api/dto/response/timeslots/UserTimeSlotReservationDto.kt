/*
 * Wraps a user's time slot reservation with flags for whether it is active, enabled for the user
 * and new for premium, plus its detail object.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored, and every field, including the detail, is nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserTimeSlotReservationDto(

    @JsonProperty("active")
    val active: Boolean?,

    @JsonProperty("userTimeSlotReservationDetail")
    val userTimeSlotReservationDetail: UserTimeSlotReservationDetailDto?,

    @JsonProperty("enabledForUser")
    val enabledForUser: Boolean?,

    @JsonProperty("newForPremium")
    val newForPremium: Boolean?,

)

/*
 * Models the content block of a bottom-sheet message as a sealed class with four payload
 * subclasses. Jackson picks the subclass from a type name. Each subclass also fixes its own type
 * enum through the base constructor, and all of its fields are nullable.
 */
package cz.ixlatia.api.dto.response.bottomsheetmessage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * EXTERNAL_PROPERTY reads the type name from a "type" field beside "content" in the enclosing
 * object, not from inside the content object, so BottomSheetMessageDto.type decides which subclass
 * is built.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXTERNAL_PROPERTY,
    property = "type",
)
/**
 * These names match the serverValue strings of BottomSheetMessageTypeDto, and "unknown" has no
 * entry here, so it maps to no content class.
 */
@JsonSubTypes(
    value = [
        JsonSubTypes.Type(
            name = "premium_free_activation",
            value = BottomSheetMessageContentDto.PremiumFreeActivationDto::class,
        ),
        JsonSubTypes.Type(
            name = "premium_sale_action_activation",
            value = BottomSheetMessageContentDto.PremiumSaleActionActivationDto::class,
        ),
        JsonSubTypes.Type(
            name = "premium_inspiration_timeslot_reservation",
            value = BottomSheetMessageContentDto.PremiumInspirationTimeSlotReservationDto::class,
        ),
        JsonSubTypes.Type(
            name = "loyalty_reward",
            value = BottomSheetMessageContentDto.LoyaltyRewardDto::class,
        ),
    ],
)
/**
 * Each subclass passes a constant, so type agrees with the concrete class; for example,
 * LoyaltyRewardDto gives LOYALTY_REWARD.
 */
sealed class BottomSheetMessageContentDto(
    @JsonProperty("type")
    val type: BottomSheetMessageTypeDto,
) {
    /**
     * An absent benefits list stays null rather than empty.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class PremiumFreeActivationDto(
        @JsonProperty("benefits")
        val benefits: List<PremiumFreeActivationBenefitDto>? = null,
    ) : BottomSheetMessageContentDto(BottomSheetMessageTypeDto.PREMIUM_FREE_ACTIVATION)

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class PremiumSaleActionActivationDto(
        @JsonProperty("reward")
        val reward: String? = null,
    ) : BottomSheetMessageContentDto(BottomSheetMessageTypeDto.PREMIUM_SALE_ACTION_ACTIVATION)

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class PremiumInspirationTimeSlotReservationDto(
        @JsonProperty("text")
        val text: String? = null,
    ) : BottomSheetMessageContentDto(BottomSheetMessageTypeDto.PREMIUM_INSPIRATION_TIMESLOT_RESERVATION)

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class LoyaltyRewardDto(
        @JsonProperty("loyaltyReward")
        val loyaltyReward: String? = null,
        @JsonProperty("disclaimer")
        val disclaimer: String? = null,
    ) : BottomSheetMessageContentDto(BottomSheetMessageTypeDto.LOYALTY_REWARD)
}

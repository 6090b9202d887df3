/*
 * Converts bottom-sheet message DTOs from the API into domain models, replacing every nullable
 * text field with an empty string so the domain object never holds a null string. The public
 * toBottomSheetMessage maps the scalar fields directly and hands the type enum and the content
 * object to private helpers. Content is chosen by the DTO's runtime subtype, and a missing content
 * becomes NoContent rather than null.
 */
package app.mapping

import cz.ixlatia.api.dto.response.bottomsheetmessage.BottomSheetMessageContentDto
import cz.ixlatia.api.dto.response.bottomsheetmessage.BottomSheetMessageDto
import cz.ixlatia.api.dto.response.bottomsheetmessage.BottomSheetMessageTypeDto
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessage
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessageContent
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessageType
import cz.ixlatia.domain.model.bottomsheetmessage.PremiumFreeActivationBenefit

fun BottomSheetMessageDto.toBottomSheetMessage(): BottomSheetMessage = BottomSheetMessage(
    type = type.toType(),
    icon = icon.orEmpty(),
    title = title.orEmpty(),
    subtitle = subtitle.orEmpty(),
    buttonText = buttonText.orEmpty(),
    buttonUrl = buttonUrl.orEmpty(),
    content = content.toContent()
)

/**
 * Each DTO type maps to the domain constant of the same name, UNKNOWN included, so an unrecognised
 * server type still yields a message instead of being dropped; with no else branch, a new DTO
 * constant will not compile until it is mapped here.
 */
private fun BottomSheetMessageTypeDto.toType(): BottomSheetMessageType = when (this) {
    BottomSheetMessageTypeDto.PREMIUM_FREE_ACTIVATION -> BottomSheetMessageType.PREMIUM_FREE_ACTIVATION
    BottomSheetMessageTypeDto.PREMIUM_SALE_ACTION_ACTIVATION -> BottomSheetMessageType.PREMIUM_SALE_ACTION_ACTIVATION
    BottomSheetMessageTypeDto.PREMIUM_INSPIRATION_TIMESLOT_RESERVATION -> BottomSheetMessageType.PREMIUM_INSPIRATION_TIMESLOT_RESERVATION
    BottomSheetMessageTypeDto.LOYALTY_REWARD -> BottomSheetMessageType.LOYALTY_REWARD
    BottomSheetMessageTypeDto.UNKNOWN -> BottomSheetMessageType.UNKNOWN
}

/**
 * The nullable receiver lets a missing content map to NoContent; LoyaltyRewardDto's loyaltyReward
 * field becomes the domain reward field, and any new content subtype needs its own branch here.
 */
private fun BottomSheetMessageContentDto?.toContent(): BottomSheetMessageContent = when (this) {
    is BottomSheetMessageContentDto.PremiumFreeActivationDto ->
        BottomSheetMessageContent.PremiumFreeActivation(
            benefits = benefits.orEmpty().map { benefit ->
                PremiumFreeActivationBenefit(
                    icon = benefit.icon.orEmpty(),
                    content = benefit.content.orEmpty()
                )
            }
        )

    is BottomSheetMessageContentDto.PremiumSaleActionActivationDto ->
        BottomSheetMessageContent.PremiumSaleActionActivation(
            reward = reward.orEmpty()
        )

    is BottomSheetMessageContentDto.PremiumInspirationTimeSlotReservationDto ->
        BottomSheetMessageContent.PremiumInspirationTimeSlotReservation(
            text = text.orEmpty()
        )

    is BottomSheetMessageContentDto.LoyaltyRewardDto ->
        BottomSheetMessageContent.LoyaltyReward(
            reward = loyaltyReward.orEmpty(),
            disclaimer = disclaimer.orEmpty()
        )

    null -> BottomSheetMessageContent.NoContent
}

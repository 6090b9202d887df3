/*
 * Turns a domain BottomSheetMessage into the PromoBanner shown in the bottom sheet.
 * toBottomSheetUi copies the text and button fields, and private extensions each switch on the
 * message type to pick the content type, background drawable, optional confetti header and theme
 * style. Card content is chosen from the content object's own subclass rather than from the type,
 * so the two are mapped independently. Any type not listed falls back to UNKNOWN content, the
 * green theme, the gradient background and no confetti.
 */
package bottomsheet

import banner.ContentType
import banner.PromoBanner
import com.sezamo.app.R
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessage
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessageContent
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessageType
import menu.Benefit
import menu.CardContent

/**
 * Mapper to UI class
 */
internal object BottomSheetMapper {

    private const val BOTTOM_SHEET_PREMIUM_BACKGROUND = R.drawable.bottom_sheet_premium_linear_gradient

    private const val BOTTOM_SHEET_PREMIUM_LOYALTY_BACKGROUND = R.drawable.bottom_sheet_premium_background_loyalty

    private const val BOTTOM_SHEET_PREMIUM_CONFETTI = R.drawable.ic_bottom_sheet_confetti

    private const val BOTTOM_SHEET_THEME_COLOR_BLUE = R.style.AppTheme_BottomSheetBlue

    private const val BOTTOM_SHEET_THEME_COLOR_GREEN = R.style.AppTheme_BottomSheetGreen

    /**
     * Only the three premium types get the blue theme; loyalty rewards and every other type use
     * green.
     */
    private fun BottomSheetMessage.toThemeRes(): Int = when (type) {
        BottomSheetMessageType.PREMIUM_FREE_ACTIVATION,
        BottomSheetMessageType.PREMIUM_SALE_ACTION_ACTIVATION,
        BottomSheetMessageType.PREMIUM_INSPIRATION_TIMESLOT_RESERVATION -> BOTTOM_SHEET_THEME_COLOR_BLUE
        else -> BOTTOM_SHEET_THEME_COLOR_GREEN
    }
    /**
     * Loyalty rewards get their own background; all other types, including unknown ones, share the
     * premium gradient.
     */
    private fun BottomSheetMessage.toBackgroundResId(): Int = when (type) {
        BottomSheetMessageType.LOYALTY_REWARD -> BOTTOM_SHEET_PREMIUM_LOYALTY_BACKGROUND
        else -> BOTTOM_SHEET_PREMIUM_BACKGROUND
    }

    /**
     * Confetti goes on free activation, sale action and loyalty reward sheets; timeslot
     * reservation and other types return null, so the banner gets no header image.
     */
    private fun BottomSheetMessage.toConfetti(): Int? = when (type) {
        BottomSheetMessageType.PREMIUM_FREE_ACTIVATION,
        BottomSheetMessageType.PREMIUM_SALE_ACTION_ACTIVATION,
        BottomSheetMessageType.LOYALTY_REWARD -> BOTTOM_SHEET_PREMIUM_CONFETTI
        else -> null
    }

    fun toBottomSheetUi(item: BottomSheetMessage): PromoBanner =
        with(item) {
            val contentType = when (type) {
                BottomSheetMessageType.PREMIUM_FREE_ACTIVATION -> ContentType.PREMIUM_FREE_ACTIVATION
                BottomSheetMessageType.PREMIUM_SALE_ACTION_ACTIVATION -> ContentType.PREMIUM_SALE_ACTION_ACTIVATION
                BottomSheetMessageType.PREMIUM_INSPIRATION_TIMESLOT_RESERVATION -> ContentType.PREMIUM_INSPIRATION_TIMESLOT_RESERVATION
                BottomSheetMessageType.LOYALTY_REWARD -> ContentType.LOYALTY_REWARD
                else -> ContentType.UNKNOWN
            }

            // The content when has no else branch, so as an expression it must cover every
            // BottomSheetMessageContent subclass; adding one breaks compilation until a branch is
            // added here.
            PromoBanner(
                type = contentType,
                icon = icon,
                title = title,
                subtitle = subtitle,
                buttonText = buttonText,
                buttonUrl = buttonUrl,
                content = when (val content = content) {
                    is BottomSheetMessageContent.PremiumFreeActivation ->
                        CardContent.PremiumFreeActivation(
                            content.benefits.map { Benefit(it.icon, it.content) }
                        )
                    is BottomSheetMessageContent.PremiumSaleActionActivation ->
                        CardContent.PremiumSaleActionActivation(content.reward)
                    is BottomSheetMessageContent.PremiumInspirationTimeSlotReservation ->
                        CardContent.PremiumInspirationTimeSlotReservation(content.text)
                    is BottomSheetMessageContent.LoyaltyReward ->
                        CardContent.LoyaltyReward(content.reward, content.disclaimer)
                    // NoContent is compared by equality rather than with is, and maps to the
                    // shared CardContent.NoContent.
                    BottomSheetMessageContent.NoContent ->
                        CardContent.NoContent
                },
                background = toBackgroundResId(),
                headerBackground = toConfetti(),
                theme = toThemeRes()
            )
        }
}

/*
 * Builds styled membership-screen text from string resources: a bold state label, and a sentence
 * that embeds the remaining day count. Both methods take strings, colors and text appearances from
 * the constructor's context. The listener is only exposed here, and the text select action reads
 * it.
 */
package cz.ixlatia.premium.ui.binder

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.sezamo.app.R
import cz.ixlatia.common.StringSpanWrapper
import cz.ixlatia.common.getQuantityString as getQuantityString2
import cz.ixlatia.common.toHtmlSpanned
import app.landing.ProfileHeader
import spans.applyWrapperSpans

class MembershipTextBinder(val context: Context, val listener: PremiumViewBinder) {

    fun buildStateText(header: ProfileHeader): StringSpanWrapper {
        val active = header.active
        val activeWrapper =
            StringSpanWrapper(
                text = context.getString(R.string.premium_state_active),
                spans = *arrayOf(
                    StyleSpan(Typeface.BOLD)
                )
            )
        val inactiveWrapper = StringSpanWrapper(
            text = context.getString(R.string.premium_state_inactive),
            spans = *arrayOf(
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.ds_red_50))
            )
        )

        // Both wrappers are built on every call. Active returns the plain bold label, and inactive
        // returns the bold label in red.
        return if (active) {
            activeWrapper
        } else {
            inactiveWrapper
        }
    }

    fun buildDaysText(@StringRes string: Int, remainingDays: Int): SpannableString {
        val separator = " "
        // Spaces pad the count on both sides so the white background span reaches past the digits,
        // so 3 becomes " 3 ".
        val daysWrapper = StringSpanWrapper(
            text = "$separator$remainingDays$separator",
            spans = *arrayOf(
                TextAppearanceSpan(
                    context,
                    R.style.Premium_Custom_TextAppearance_Body_M_Semibold_Blue
                ),
                BackgroundColorSpan(
                    ContextCompat.getColor(context, R.color.white)
                )
            )
        )

        val list = arrayOf(
            daysWrapper
        )
        // The template argument is a non-breaking space, the padded count, another non-breaking
        // space and the plural word for the count. The argument is a plain string, so the count's
        // spans can only be applied after toHtmlSpanned has parsed the result.
        return context.getString(
            string,
            "\u00A0${daysWrapper.text}\u00A0${
                context.getQuantityString2(
                    R.plurals.days,
                    remainingDays
                )
            }"
        ).toHtmlSpanned().applyWrapperSpans(*list)
    }
}

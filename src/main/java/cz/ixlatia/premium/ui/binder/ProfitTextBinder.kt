/*
 * Fills a secondary benefit row. It sets the row image and builds the content from a template that
 * is formatted with the value and unit joined by a space. Separate span wrappers give the value a
 * subtitle-sized blue appearance and the unit a small blue body appearance. The listener is only
 * exposed here, and the link click action reads it.
 */
package cz.ixlatia.premium.ui.binder

import android.content.Context
import android.text.style.TextAppearanceSpan
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.binding.ItemBenefitSecondaryBinding
import com.sezamo.app.R
import cz.ixlatia.common.StringSpanWrapper
import span.spannableFromList

class ProfitTextBinder(val context: Context, val listener: PremiumBinderListener) {

    fun bind(binding: ItemBenefitSecondaryBinding, @DrawableRes image: Int, value: String, unit: String, @StringRes template: Int) {
        with(binding) {
            this.image.setImageResource(image)
            // For value "20" and unit "%", the template receives "20 %", and the two wrappers hold
            // the styles for those two pieces.
            content.text = context.getString(template, "$value $unit").spannableFromList(
                listOf(
                    StringSpanWrapper(
                        text = value,
                        spans = *arrayOf(TextAppearanceSpan(context, R.style.Premium_Custom_TextAppearance_Subtitle_M_Blue))
                    ),
                    StringSpanWrapper(
                        text = unit,
                        spans = *arrayOf(TextAppearanceSpan(context, R.style.Premium_Custom_TextAppearance_Body_XS_Blue))
                    )
                )
            )
        }
    }
}

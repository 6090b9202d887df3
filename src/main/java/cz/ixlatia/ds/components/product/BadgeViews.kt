/*
 * Helpers for showing badges. applyBadge fills the title, subtitle, text colours and rounded
 * background of a courier-info binding, using a BadgeVO and the colour pair looked up for its
 * style. loyaltyIconRes picks a drawable by market and by whether a white icon is needed.
 * prependIcon puts a drawable in front of a text view's text through CenteredImageSpan.
 */
package cz.ixlatia.ds.components.product

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.ui.binding4.CourierInfoBinding
import com.sezamo.app.R
import cz.ixlatia.common.configproviders.Market
import cz.ixlatia.common.formatDate
import cz.ixlatia.common.toHtmlSpanned

fun CourierInfoBinding.applyBadge(badge: BadgeVO) {
    with(ProductBadgeStyles.getBadgeColors(badge.style)) {
        // An empty title hides the header and leaves it empty. A non-blank title is parsed as
        // HTML. A whitespace-only title is shown as plain text.
        sectionHeader.text = badge.title.takeIf { it.isNotEmpty() }?.let {
            sectionHeader.visibility = View.VISIBLE
            it.takeIf { it.isNotBlank() }?.toHtmlSpanned() ?: it
        } ?: run {
            sectionHeader.visibility = View.GONE
            badge.title
        }
        sectionHeader.setTextColor(
            ContextCompat.getColor(sectionHeader.context, textColorResId)
        )
        // The expiration date wins over the subtitle and is formatted as "dd.MM." into the
        // expiration string. Without a date, the subtitle follows the same empty, blank and HTML
        // rules as the title, and a null subtitle hides the view.
        sectionHeaderView.text = badge.expiration?.let {
            sectionHeaderView.visibility = View.VISIBLE
            sectionHeaderView.context.getString(R.string.product_badge_expiration_subtitle).format(formatDate("dd.MM.", it))
        } ?: run {
            badge.subtitle.takeIf { it?.isNotEmpty() ?: false }?.let {
                sectionHeaderView.visibility = View.VISIBLE
                it.takeIf { it.isNotBlank() }?.toHtmlSpanned() ?: it
            } ?: run {
                sectionHeaderView.visibility = View.GONE
                badge.subtitle
            }
        }
        sectionHeaderView.setTextColor(
            ColorUtils.setAlphaComponent(ContextCompat.getColor(sectionHeaderView.context, textColorResId), 153)
        )
        (root.background as? GradientDrawable)?.let {
            // mutate makes the recolouring apply to this drawable alone, not to others that share
            // its loaded state.
            it.mutate()
            it.setColor(ContextCompat.getColor(root.context, backgroundColorResId))
        }
    }
}
fun loyaltyIconRes(isWhiteIconRequired: Boolean): Int {
    return when {
        // Czech-specific drawables are used when Market.SEZAMO equals CZECH; any other value takes
        // the non-cz variants.
        Market.SEZAMO in arrayOf(Market.CZECH) -> if (isWhiteIconRequired) R.drawable.ic_lm_white_with_red_bg_cz else R.drawable.ic_lm_red_cz
        else -> if (isWhiteIconRequired) R.drawable.ic_lm_white_with_red_bg_non_cz else R.drawable.ic_lm_red_non_cz
    }
}

fun AppCompatTextView.prependIcon(icon: Drawable?) {
    icon?.let {
        val start = 0
        // Two spaces are prepended, and indexOf(' ') is 0, so the span covers only the first
        // space. Example: "Sale" becomes "  Sale", the icon replaces index 0, and the second space
        // stays as a gap. Calling it again adds another icon.
        val end = "  $text"
        val spannableString = SpannableString(end)

        val span = CenteredImageSpan(it)

        // The icon is a square 75% of the line height: a lineHeight of 40 gives 30 px.
        val height = (lineHeight.times(0.75)).toInt()
        it.setBounds(0, 0, height, height)

        spannableString.setSpan(span, start, end.indexOf(' ')+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        text = spannableString
    }
}

/*
 * Builds a styled price string from a numeric price, a currency code and an optional unit label.
 * The constructor splits the price once through CurrencyFormatter into a whole part, a decimal
 * part, a currency symbol and a unit, and stores them as fields without spans. buildRegularPrice
 * and buildSalePrice join those same fields with two different style sets, in this order: unit,
 * space, whole part, superscript decimal part, space, currency symbol. Styling always works on
 * copies, so the fields never gain spans and either build method can be called repeatedly and in
 * any order.
 */
package cz.ixlatia.app.ui.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import com.sezamo.app.R
import cz.ixlatia.app.ui.components.text.TopAlignSuperscriptSpan
import cz.ixlatia.common.CurrencyFormatter

class PriceSpannableBuilder(
    private val context: Context,
    price: Double,
    currencyCode: String?,
    unit: String?,
) {
    private val wholePrice: SpannableStringBuilder
    private val decimalPrice: SpannableStringBuilder
    private val currencyText: SpannableStringBuilder
    private val unitLabel: SpannableString?
    private val spacer: SpannableStringBuilder = SpannableStringBuilder(" ")

    init {
        val priceInValidFormat = SpannableStringBuilder(CurrencyFormatter.formatNumber(price))
        wholePrice = SpannableStringBuilder(CurrencyFormatter.getIntegerPart(price))

        // For 12.5, 12.5 % 1 is 0.5, so the decimal part of the price is used. For 12.0 the
        // remainder is 0.0, and the decimal part of zero appears only when the format settings
        // include a fraction; otherwise the decimal part is empty.
        decimalPrice = when {
            price % 1 != 0.0 -> SpannableStringBuilder(CurrencyFormatter.getDecimalPart(price))
            CurrencyFormatter.getFormatSettings().includeFraction -> SpannableStringBuilder(
                CurrencyFormatter.getDecimalPart(0.0)
            )
            else -> SpannableStringBuilder("")
        }

        // A null unit and an empty unit both become null, which makes both build methods leave out
        // the label and the space after it.
        unitLabel = if (unit.isNullOrEmpty()) null else SpannableString.valueOf(unit)

        currencyText =
            SpannableStringBuilder(CurrencyFormatter.getCurrencySymbol(currencyCode))
    }

    fun buildRegularPrice(): SpannableString {
        return SpannableString.valueOf(
            TextUtils.concat(
                unitLabel?.applyTextAppearance(R.style.App_DS_TextAppearance_Caption_Regular) ?: "",
                unitLabel?.let {
                    // The space after the label is added only when a label exists: let on a null
                    // label gives null, and the elvis operator falls back to an empty string.
                    spacer.applyTextAppearance(R.style.App_DS_TextAppearance_Caption_Regular)
                } ?: "",
                wholePrice.applyTextAppearance(R.style.App_DS_TextAppearance_Body_S_Semibold),
                decimalPrice.applyTextAppearance(R.style.App_Custom_TextAppearance_ShoppingLists_Price_Decimal)
                    .applyDecimalSuperscript(),
                spacer.applyTextAppearance(R.style.App_DS_TextAppearance_Body_S_Semibold),
                currencyText.applyTextAppearance(R.style.App_DS_TextAppearance_Body_S_Semibold)
            )
        )
    }

    /**
     * Uses the same layout as buildRegularPrice, with the sale styles applied to every piece.
     */
    fun buildSalePrice(): SpannableString {
        return SpannableString.valueOf(
            TextUtils.concat(
                unitLabel?.applyTextAppearance(R.style.App_Custom_TextAppearance_ShoppingLists_Price_Prefix_Sale) ?: "",
                unitLabel?.let {
                    spacer.applyTextAppearance(R.style.App_Custom_TextAppearance_ShoppingLists_Price_Prefix_Sale)
                } ?: "",
                wholePrice.applyTextAppearance(R.style.App_Custom_TextAppearance_ShoppingLists_Price_Whole_Sale),
                decimalPrice.applyTextAppearance(R.style.App_Custom_TextAppearance_ShoppingLists_Price_Decimal_Sale)
                    .applyDecimalSuperscript(),
                spacer.applyTextAppearance(R.style.App_Custom_TextAppearance_ShoppingLists_Price_Whole_Sale),
                currencyText.applyTextAppearance(R.style.App_Custom_TextAppearance_ShoppingLists_Price_Whole_Sale)
            )
        )
    }

    /**
     * Unlike applyTextAppearance, this sets the span on the receiver itself. Callers pass in the
     * copy returned by applyTextAppearance, so the decimalPrice field stays without spans.
     */
    private fun Spannable?.applyDecimalSuperscript(): Spannable? {
        this?.apply {
            // The range end equals the text length, and setSpan treats its end as exclusive, so
            // the span covers the whole text. An empty decimal part gets a zero-length span, which
            // Android allows for INCLUSIVE_EXCLUSIVE but not for EXCLUSIVE_EXCLUSIVE.
            IntRange(0, length).also { range ->
                setSpan(
                    TopAlignSuperscriptSpan(0.25f, 2f),
                    range.start,
                    range.endInclusive,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return this
    }

    /**
     * Spans are added to a copy of the receiver rather than to the receiver itself. The copy is
     * returned, or null when the receiver is null.
     */
    private fun Spannable?.applyTextAppearance(style: Int): Spannable? {
        return this?.let { SpannableString(it) }?.apply {
            IntRange(0, length).also { range ->
                setSpan(
                    TextAppearanceSpan(context, style),
                    range.start,
                    range.endInclusive,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}

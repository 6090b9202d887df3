/*
 * Builds styled price text for a product card from one price and optional labels. The constructor
 * splits the price into whole and decimal pieces and prepares prefix, suffix, unit, spacer and
 * separator spannables. Each format method then puts text appearance spans (and superscript for
 * decimal parts) on those shared pieces and concatenates them into a new SpannableString. Because
 * the pieces are fields, spans set by one format call stay on them when another format method is
 * called on the same instance.
 */
package cz.ixlatia.ds.components.product

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.SuperscriptSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.StyleRes
import com.sezamo.app.R
import cz.ixlatia.common.CurrencyFormatter

internal class ProductPriceFormatter(
	private val context: Context,
	price: Double,
	currencySuffixText: String?,
	hasOldPrice: Boolean,
	unitText: String?,
	prefixText: String?,
	oldPriceSuffixText: String?,
) {

	/**
	 * Fully formatted number used only by the secondary line, unlike the split whole and decimal
	 * parts used by the primary and old-price lines.
	 */
	private val secondaryPrice = SpannableStringBuilder(CurrencyFormatter.formatNumber(price))

	internal val wholePrice = SpannableStringBuilder(CurrencyFormatter.getIntegerPart(price))

	/**
	 * A fractional price gets its own decimal part; a whole price such as 10.0 gets the decimal
	 * part of 0.0 only when the format settings include fractions.
	 */
	internal val decimalPrice = if (price % 1 != 0.toDouble()) {
		SpannableStringBuilder(
			CurrencyFormatter.getDecimalPart(price)
		)
	} else {
		if (CurrencyFormatter.getFormatSettings().includeFraction) {
			SpannableStringBuilder(CurrencyFormatter.getDecimalPart(0.0))
		} else {
			//Empty to make sure that 10.0 is displayed as 10 if includeFraction is false
			SpannableStringBuilder("")
		}
	}

	/**
	 * Prefix and old-price suffix appear only when there is an old price and the text is
	 * non-empty; otherwise they are empty strings.
	 */
	internal val prefix = SpannableString.valueOf(
		if (hasOldPrice && !prefixText.isNullOrEmpty()) prefixText else ""
	)

	private val oldPriceSuffix = SpannableString.valueOf(
		if (hasOldPrice && !oldPriceSuffixText.isNullOrEmpty()) oldPriceSuffixText else ""
	)

	private val currencySuffix = SpannableStringBuilder(currencySuffixText ?: "")

	internal val unitLabel = SpannableStringBuilder(if (TextUtils.isEmpty(unitText)) "" else unitText)

	/**
	 * Holds a thin space that every format places between the number and currencySuffix.
	 */
	private val currency = SpannableStringBuilder("\u2009")

	private val prefixSpacer = SpannableStringBuilder("\u2009")

	internal val separator = SpannableStringBuilder("\u2044")   //FRACTION SLASH

	/**
	 * IntRange(0, length) makes range.last equal to the length, so the span covers the whole text;
	 * null input returns null.
	 */
	private fun superscript(spannable: Spannable?) = spannable?.let {
		IntRange(0, it.length).let { range ->
			it.setSpan(
				SuperscriptSpan(),
				range.first,
				range.last,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE
			)
		}
		it
	}

	/**
	 * Adds a TextAppearanceSpan of the given style over the full length and returns the same
	 * spannable, or null for null input, where callers fall back to an empty string.
	 */
	internal fun applyStyle(spannable: Spannable?, @StyleRes subTextStyle: Int) = spannable?.let {
		IntRange(0, it.length).let { range ->

			it.setSpan(
				TextAppearanceSpan(context, subTextStyle),
				range.first,
				range.last,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE
			)
		}
		spannable
	}

	/**
	 * Order is prefix, spacer, whole part, superscript decimal part, thin space, currency suffix.
	 */
	fun formatPrimaryNormal() = SpannableString.valueOf(TextUtils.concat(
		applyStyle(prefix, R.style.ProductCard_Price_Primary_Prefix_Normal) ?: "",
		applyStyle(prefixSpacer, R.style.ProductCard_Price_Primary_Prefix_Normal) ?: "",
		applyStyle(wholePrice, R.style.ProductCard_Price_Primary_Whole_Normal),
		superscript(applyStyle(decimalPrice, R.style.ProductCard_Price_Primary_Decimal_Normal)),
		applyStyle(currency, R.style.ProductCard_Price_Primary_Currency_Normal),
		applyStyle(currencySuffix, R.style.ProductCard_Price_Primary_Currency_Normal),
	))

	/**
	 * Same sequence as formatPrimaryNormal, but the prefix, whole part, decimal part and currency
	 * suffix take sale styles, while the spacer and thin space keep normal styles.
	 */
	fun formatPrimarySale() = SpannableString.valueOf(TextUtils.concat(
		applyStyle(prefix, R.style.ProductCard_Price_Primary_Prefix_Sale) ?: "",
		applyStyle(prefixSpacer, R.style.ProductCard_Price_Primary_Prefix_Normal) ?: "",
		applyStyle(wholePrice, R.style.ProductCard_Price_Primary_Whole_Sale),
		superscript(applyStyle(decimalPrice, R.style.ProductCard_Price_Primary_Decimal_Sale)),
		applyStyle(currency, R.style.ProductCard_Price_Primary_Currency_Normal),
		applyStyle(currencySuffix, R.style.ProductCard_Price_Primary_Currency_Sale),
	))

	/**
	 * true selects the plain old-price styles and false the red variants; there is no prefix, and
	 * the old-price suffix is appended in superscript.
	 */
	fun formatOldPrice(isNormal: Boolean) = SpannableString.valueOf(TextUtils.concat(
		applyStyle(wholePrice, when (isNormal) {
			true -> R.style.ProductCard_Price_Primary_Whole_Old
			false -> R.style.ProductCard_Price_Primary_Whole_Old_Red
		}),
		superscript(applyStyle(decimalPrice, when (isNormal) {
			true -> R.style.ProductCard_Price_Primary_Decimal_Old
			false -> R.style.ProductCard_Price_Primary_Decimal_Old_Red
		})),
		applyStyle(currency, when (isNormal) {
			true -> R.style.ProductCard_Price_Primary_Currency_Old
			false -> R.style.ProductCard_Price_Primary_Currency_Old_Red
		}),
		applyStyle(currencySuffix, when (isNormal) {
			true -> R.style.ProductCard_Price_Primary_Currency_Old
			false -> R.style.ProductCard_Price_Primary_Currency_Old_Red
		}),
		applyStyle(oldPriceSuffix, when (isNormal) {
			true -> R.style.ProductCard_Price_Primary_Whole_Old
			false -> R.style.ProductCard_Price_Primary_Whole_Old_Red
		}).let { superscript(it) },
	))

	/**
	 * All parts share one style: the full number, thin space, currency suffix, fraction slash,
	 * then the unit label.
	 */
	fun formatSecondary() = SpannableString.valueOf(TextUtils.concat(
		applyStyle(secondaryPrice, R.style.ProductCard_Price_Secondary_Normal),
		applyStyle(currency, R.style.ProductCard_Price_Secondary_Normal),
		applyStyle(currencySuffix, R.style.ProductCard_Price_Secondary_Normal),
		applyStyle(separator, R.style.ProductCard_Price_Secondary_Normal),
		applyStyle(unitLabel, R.style.ProductCard_Price_Secondary_Normal)
	))
}

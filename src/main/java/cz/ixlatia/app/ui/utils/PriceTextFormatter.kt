/*
 * Turns a price and its labels into one styled SpannableString for product price display.
 * formatPrice is the only entry point: it builds the prefix and suffix itself, gets the number
 * from getPriceSS and the unit from getUnitSS, joins the five pieces with TextUtils.concat, and
 * then lays one foreground colour over the whole result. The integers priceSize and unitSize act
 * as layout modes, where 0 and 1 are styled differently and any other value gets little or no
 * styling. Every piece is built fresh on each call and the object keeps no state, so calls do not
 * affect each other.
 */
package cz.ixlatia.app.ui.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import androidx.core.content.ContextCompat
import com.sezamo.app.R
import cz.ixlatia.app.ui.components.text.TopAlignSuperscriptSpan
import cz.ixlatia.common.CurrencyFormatter

object PriceTextFormatter {
    /**
     * The output order is prefix plus space, price, space, unit, then suffix. A null or empty
     * prefix or suffix becomes an empty string, and a missing prefix also drops the space that
     * would follow it. The space between price and unit is always present, even when the unit is
     * empty. isInvalid affects both the price styles and the final colour, while isSale matters
     * only for the colour of a valid price.
     */
    @JvmStatic
    @Suppress("LongParameterList")
    fun formatPrice(
        context: Context,
        prefix: String?,
        suffix: String?,
        price: Double,
        unit: String?,
        secondaryUnit: String?,
        isInvalid: Boolean,
        priceSize: Int,
        unitSize: Int,
        isSale: Boolean,
    ): SpannableString {
        // The same one-space string is used in two places; it carries no spans, so reusing it adds
        // no styling to either spot.
        val spaceSS = SpannableString(" ")
        return arrayOf(
            (prefix?.takeIf { it.isNotEmpty() }?.let { s ->
                SpannableString.valueOf(s).also { html ->
                    //set default text appearance
                    html.setSpan(
                        TextAppearanceSpan(
                            context,
                            R.style.Legacy_TextAppearance_Ixlatia_Product_Detail_Price_Primary_Prefix
                        ),
                        0,
                        html.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }?.let { TextUtils.concat(it, spaceSS) }) ?: SpannableString.valueOf(""),
            getPriceSS(context, price, isInvalid, priceSize),
            spaceSS,
            getUnitSS( context, unit, secondaryUnit, priceSize, unitSize),
            (suffix?.takeIf { it.isNotEmpty() }?.let { s ->
                SpannableString.valueOf(s).also { html ->
                    //set superscript
                    html.setSpan(TopAlignSuperscriptSpan(0.25f, 2f), 0, html.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    //set default text appearance
                    html.setSpan(
                        TextAppearanceSpan(
                            context,
                            R.style.Legacy_TextAppearance_Ixlatia_Product_Detail_Price_Primary_Whole
                        ),
                        0,
                        html.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }) ?: SpannableString.valueOf("")
        ).let {
            // Joining the pieces with concat keeps the spans already set on each piece. The colour
            // span added next covers the whole result, prefix and suffix included.
            SpannableString.valueOf(TextUtils.concat(*it))
        }.also { finalSS ->
            IntRange(0, finalSS.length).also { range ->
                finalSS.setSpan(
                    ForegroundColorSpan(
                        if (isInvalid)
                            ContextCompat.getColor(context, R.color.product_price_invalid_text_color)
                        else {
                            // An invalid price takes the invalid colour even when isSale is true;
                            // isSale is checked only for a valid price.
                            if (isSale) {
                                ContextCompat.getColor(context, R.color.product_price_valid_sale_text_color)
                            } else {
                                ContextCompat.getColor(context, R.color.product_price_valid_text_color)
                            }
                        }
                    ),
                    range.start, range.endInclusive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * unitSize picks the unit layout. Mode 0 gives the unit an absolute pixel size, mode 1 returns
     * a unit/secondary-unit composition, and any other value returns the unit with no spans. A
     * null unit becomes empty text in every mode.
     */
    private fun getUnitSS(
        context: Context,
        unit: String?,
        secondaryUnit: String?,
        priceSize: Int,
        unitSize: Int,
    ): SpannableString {
        // unitSS starts as the unit or empty text, and it is the returned value in every mode
        // except 1.
        return SpannableString.valueOf(unit ?: "").also { unitSS ->
            when (unitSize) {
                0 -> {
                    // As in every other span call here, endInclusive equals the text length and
                    // setSpan's end is exclusive, so the span covers the whole text.
                    IntRange(0, unitSS.length).also { range ->
                        unitSS.setSpan(
                            AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.product_price_price_unit_text_size)),
                            range.start, range.endInclusive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // Mode 1 leaves the function through the explicit return inside also, so unitSS is
                // not the result here. The slash is always inserted, so "kg" with a null or empty
                // secondary unit gives "kg/". The unit, slash and secondary unit each get a
                // TopAlignSuperscriptSpan with its own first argument: 0.4, 0.5 and 0.9. The
                // slash's pixel size follows the price layout, using the whole-part size when
                // priceSize is 0 and the secondary size otherwise.
                1 -> {
                    arrayOf(
                        SpannableString.valueOf(unit ?: "").also {
                            //set superscript
                            IntRange(0, it.length).also { range ->
                                it.setSpan(TopAlignSuperscriptSpan(0.4f, 2f), range.start, range.endInclusive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        },
                        SpannableString.valueOf("/").also {
                            //set text size
                            IntRange(0, it.length).also { range ->
                                it.setSpan(
                                    AbsoluteSizeSpan(
                                        context.resources.getDimensionPixelSize(
                                            if (priceSize == 0)
                                                R.dimen.product_price_whole_part_text_size
                                            else
                                                R.dimen.product_price_price_secondary_text_size
                                        )
                                    ),
                                    range.start, range.endInclusive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                            //set superscript
                            IntRange(0, it.length).also { range ->
                                it.setSpan(TopAlignSuperscriptSpan(0.5f, 2f), range.start, range.endInclusive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        },
                        SpannableString.valueOf(secondaryUnit?.takeIf { it.isNotEmpty() } ?: "").also { secondaryUnitSS ->
                            //set superscript
                            IntRange(0, secondaryUnitSS.length).also { range ->
                                secondaryUnitSS.setSpan(
                                    TopAlignSuperscriptSpan(
                                        0.9f,
                                        2f
                                    ), range.start, range.endInclusive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    ).also { unitSpans ->
                        return SpannableString.valueOf(TextUtils.concat(*unitSpans))
                    }
                }
            }
        }
    }

    /**
     * priceSize picks the price layout. Mode 1 styles the whole formatted number with the
     * secondary valid or invalid appearance. Any value other than 0 and 1 returns the formatted
     * number with no spans. Mode 0 splits the price into a whole part and a decimal part, each
     * styled separately.
     */
    private fun getPriceSS(context: Context,
                           price: Double,
                           isInvalid: Boolean,
                           priceSize: Int,
    ): SpannableString {
        return when {
            // This check must stay ahead of the priceSize != 0 branch, which would otherwise also
            // match 1 and return the number without styling.
            priceSize == 1 -> {
                SpannableString.valueOf(CurrencyFormatter.formatNumber(price)).also { priceSS ->
                    IntRange(0, priceSS.length).also { range ->
                        priceSS.setSpan(
                            TextAppearanceSpan(
                                context,
                                if (isInvalid)
                                    R.style.Legacy_TextAppearance_Ixlatia_Product_Detail_Price_Secondary_Invalid
                                else
                                    R.style.Legacy_TextAppearance_Ixlatia_Product_Detail_Price_Secondary_Valid
                            ),
                            range.start, range.endInclusive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            priceSize != 0 -> {
                SpannableString.valueOf(CurrencyFormatter.formatNumber(price))
            }
            else -> {
                // Mode 0 joins two strings: the integer part with the primary whole appearance,
                // then the decimal part with superscript and appearance spans.
                arrayOf(
                    SpannableString.valueOf(CurrencyFormatter.getIntegerPart(price)).also { wholeSS ->
                        IntRange(0, wholeSS.length).also { range ->
                            wholeSS.setSpan(
                                TextAppearanceSpan(
                                    context,
                                    R.style.Legacy_TextAppearance_Ixlatia_Product_Detail_Price_Primary_Whole
                                ),
                                range.start, range.endInclusive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    },
                    SpannableString.valueOf(
                        when {
                            // 9.99 has a non-zero remainder, so its own decimal part is used. 10.0
                            // has none, so the decimal part of zero appears only when the format
                            // settings include a fraction, and otherwise the decimal text is
                            // empty.
                            price % 1 != 0.0 -> CurrencyFormatter.getDecimalPart(price)
                            CurrencyFormatter.getFormatSettings().includeFraction -> CurrencyFormatter.getDecimalPart(0.0)
                            else -> ""
                        }
                    ).also { decimalSS ->
                        arrayOf(
                            { //set superscript
                                IntRange(0, decimalSS.length).also { range ->
                                    decimalSS.setSpan(
                                        TopAlignSuperscriptSpan(
                                            0f,
                                            2f
                                        ), range.start, range.endInclusive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                            },
                            {
                                //set text appearance
                                IntRange(0, decimalSS.length).also { range ->
                                    decimalSS.setSpan(
                                        TextAppearanceSpan(
                                            context,
                                            R.style.Legacy_TextAppearance_Ixlatia_Product_Detail_Price_Primary_Decimal
                                        ),
                                        range.start, range.endInclusive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                            },
                            {
                                //set superscript
                                IntRange(0, decimalSS.length).also { range ->
                                    decimalSS.setSpan(
                                        TopAlignSuperscriptSpan(
                                            0f,
                                            2f
                                        ), range.start, range.endInclusive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                            },
                            {
                                // This last appearance depends only on isInvalid; the price text
                                // never checks isSale, which only changes the colour chosen in
                                // formatPrice.
                                IntRange(0, decimalSS.length).also { range ->
                                    decimalSS.setSpan(
                                        TextAppearanceSpan(
                                            context,
                                            if (isInvalid)
                                                R.style.Legacy_TextAppearance_Ixlatia_Product_Detail_Price_Invalid
                                            else
                                                R.style.Legacy_TextAppearance_Ixlatia_Product_Detail_Price_Valid
                                        ),
                                        range.start, range.endInclusive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        ).forEach {
                            // Runs the four styling blocks in array order, each adding its own
                            // span object. The decimal part ends up with two identical superscript
                            // spans and two text appearance spans: the primary decimal one first,
                            // then the valid or invalid one.
                            it()
                        }
                    }
                ).let {
                    // concat keeps the spans set on both the whole part and the decimal part.
                    SpannableString.valueOf(TextUtils.concat(*it))
                }
            }
        }
    }
}

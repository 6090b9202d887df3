/*
 * Formats product prices and writes them into a pair of price text views for a shopping list row.
 * bindPriceViews either shows a single regular price or shows a sale price with the normal price
 * in the old-price view. Every shown price is multiplied by the row's amount. formatPriceWithUnit
 * builds the plain text used for that old price.
 */
package app.shoppinglist.product

import android.content.Context
import androidx.core.view.isVisible
import com.sezamo.app.R
import cz.ixlatia.app.ui.utils.PriceSpannableBuilder
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.ds.components.pricetext.PriceTextView
import product.data.PriceExtendedVO
import product.data.ProductPriceVO

object PriceBinder {

    /**
     * Appends the formatted number, a space and the currency symbol for the given code, and when
     * no symbol is found the result ends with the space.
     */
    fun formatPriceWithUnit(price: Double, unit: String?): String {
        val formattedPrice = StringBuilder()
        formattedPrice.append(CurrencyFormatter.formatNumber(price))
            .append(" ") // Add a space between the price and the unit value
        CurrencyFormatter.getCurrencySymbol(unit)?.run {
            formattedPrice.append(this)
        }
        return formattedPrice.toString()
    }

    fun bindPriceViews(
        normalPrice: PriceExtendedVO,
        salePrice: ProductPriceVO?,
        productCategoryType: Int,
        isAproxPrice: Boolean,
        amount: Int,
        context: Context,
        priceView: PriceTextView,
        priceOldView: PriceTextView
    ) {
        // A sale price whose type is 1 is handled as if there were no sale price.
        val salePriceVO = salePrice?.takeIf { it.type != 1 }
        val normalPriceAmount = normalPrice.price
        val currency = normalPrice.currencyCode

        if (salePriceVO != null) {
            // With a sale price and category type 7, only the normal price total is shown as a
            // regular price and the old-price view is hidden.
            if (productCategoryType == 7) {
                val priceString = PriceSpannableBuilder(
                    context = context,
                    price = amount * normalPriceAmount,
                    currencyCode = currency,
                    unit = null
                ).buildRegularPrice()
                priceView.text = priceString
                priceOldView.isVisible = false
            } else {
                val salePriceAmount = salePriceVO.price
                // Both branches put the normal total in the old view and the sale total in the
                // main view, and the approximate branch only adds the label as the sale price's
                // unit. For amount 3, normal 20.0 and sale 15.0, the old view shows 60.0 and the
                // main view 45.0.
                if (isAproxPrice) {
                    val slashPrice =
                        formatPriceWithUnit(amount * normalPriceAmount, currency)
                    val aproxPriceLabel = context.getString(R.string.product_price_prefix_aprox)
                    val aproxPrice = PriceSpannableBuilder(
                        context = context,
                        price = amount * salePriceAmount.price,
                        currencyCode = salePriceAmount.currencyCode,
                        unit = aproxPriceLabel
                    ).buildSalePrice()
                    priceOldView.text = slashPrice
                    priceView.text = aproxPrice
                    priceOldView.isVisible = true
                } else {
                    val slashPrice =
                        formatPriceWithUnit(amount * normalPriceAmount, currency)
                    val aproxPrice = PriceSpannableBuilder(
                        context = context,
                        price = amount * salePriceAmount.price,
                        currencyCode = salePriceAmount.currencyCode,
                        unit = null
                    ).buildSalePrice()
                    priceOldView.text = slashPrice
                    priceView.text = aproxPrice
                    priceOldView.isVisible = true
                }
            }
        } else {
            // Without a usable sale price the normal total is shown alone, with the approximate
            // label only when isAproxPrice is set.
            val prefix = if (isAproxPrice) {
                context.getString(R.string.product_price_prefix_aprox)
            } else {
                null
            }
            val aproxPrice = PriceSpannableBuilder(
                context = context,
                price = amount * normalPriceAmount,
                currencyCode = currency,
                unit = prefix
            ).buildRegularPrice()
            priceView.text = aproxPrice
            priceOldView.isVisible = false
        }
    }
}

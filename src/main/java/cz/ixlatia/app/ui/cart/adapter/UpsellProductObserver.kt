/*
 * Renders one upsell product card each time the observed resource changes. A processing state
 * starts the shimmer, and any other state stops and hides it, but only a successful result fills
 * the card. On success it loads the image and builds a styled price from the prefix, the whole
 * part, the decimals and the currency symbol. It then composes a unit-price line, shows a
 * sponsored badge, and picks the in-cart or not-in-cart backgrounds, button scene and constraints.
 * Views, scenes, the badge adapter and the bound item are all read from the shared
 * UpsellProductViewHolder, and each successful render ends by logging a SHOW monetization event.
 */
package cz.ixlatia.app.ui.cart.adapter

import androidx.lifecycle.Observer
import app.cart.items.PricePrefixLabels
import cz.ixlatia.common.context
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.getStringWithArgs
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.SPONSORED_BADGE
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.domain.model.upsell.UpsellProductData
import cz.ixlatia.app.ui.components.text.TopAlignSuperscriptSpan
import com.sezamo.app.R
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import java.text.DecimalFormatSymbols
import java.util.Locale
import android.transition.TransitionManager

class UpsellProductObserver(val holder: UpsellProductViewHolder) : Observer<Resource<UpsellProductData>> {

    /**
     * Because this runs inside with(holder), binding, context, itemData, badgeAdapter, the scenes
     * and trackMonetizationEvent all resolve to the holder. A non-success, non-processing state
     * only stops the shimmer and leaves the previously rendered content in place.
     */
    override fun onChanged(productRes: Resource<UpsellProductData>) = with(holder) {
        if (productRes is Resource.Processing) {
            binding.shimmer.startShimmer()
        } else {
            binding.shimmer.stopShimmer()
            binding.shimmer.hideShimmer()
            if (productRes is Resource.Success) {
                // A Success is expected to carry data, and a null payload throws here.
                val product = productRes.data!!

                // With no image URL the placeholder drawable is shown. With a URL, the image is
                // greyed out when available is zero or negative.
                product.image?.let {
                    binding.upsellProductImage.loadImageWithDefaults(
                        url = it,
                        size = ImageSize.LIST,
                        greyMask = product.available <= 0,
                    )
                } ?: binding.upsellProductImage.setImageResource(R.drawable.img_image_placeholder)

                // The label is only looked up when the price has a prefix, so pricePrefix is null
                // otherwise.
                val pricePrefix: String? = product.price.prefix?.let { PricePrefixLabels.getPrefixLabel(it, context) }
                val hasPrefix = product.price.prefix != null
                val priceCurrency: String = product.price.currency ?: ""
                val priceTotal: Double = product.price.total
                val priceSale: Boolean = product.isInSale
                // The prefix is used only when it exists and its label resolves to non-empty text.
                // Otherwise prefixText stays null, and the later concat leaves out both the prefix
                // and the space after it.
                val prefixText: SpannableStringBuilder? = if (!TextUtils.isEmpty(pricePrefix) && hasPrefix) {
                    SpannableStringBuilder(pricePrefix)
                } else {
                    null
                }
                prefixText?.setSpan(
                    TextAppearanceSpan(context, R.style.Legacy_TextAppearance_Ixlatia_Product_Upsell_Price_Primary_Prefix),
                    0,
                    prefixText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val locale = Locale.getDefault()
                val priceTextBuilder = if (priceTotal % 1.0 != 0.0) {
                    SpannableStringBuilder(CurrencyFormatter.formatNumber(priceTotal))
                } else {
                    SpannableStringBuilder(CurrencyFormatter.formatNumber(priceTotal))
                }
                // split the formatted price at the locale's decimal separator
                val decimalSeparator = DecimalFormatSymbols.getInstance(locale).decimalSeparator
                // indexOf returns -1 when the formatted text has no decimal separator, and both
                // substrings below branch on that.
                val fromPos: Int = priceTextBuilder.toString().indexOf(decimalSeparator)

                // The whole part is everything before the separator, or the full string when there
                // is none. If the formatted text were "12,90" with a comma separator, this gives
                // "12" and priceTertiary gives "90". For "12", this gives "12" and priceTertiary
                // stays empty.
                val priceSecondary: SpannableStringBuilder = SpannableStringBuilder(priceTextBuilder.toString().substring(0, if (fromPos != -1) fromPos else priceTextBuilder.length))
                val priceTertiary: SpannableStringBuilder = SpannableStringBuilder(if (fromPos != -1) priceTextBuilder.toString().substring(priceTextBuilder.toString().indexOf(decimalSeparator) + 1, priceTextBuilder.length) else "")

                priceSecondary.setSpan(
                    TextAppearanceSpan(context, R.style.Legacy_TextAppearance_Ixlatia_Product_Upsell_Price_Primary_Whole),
                    0,
                    priceSecondary.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The decimal part carries its own decimal appearance, then a
                // TopAlignSuperscriptSpan, then the sale or normal scheme. Spans on an empty
                // decimal string cover nothing.
                priceTertiary.setSpan(
                    TextAppearanceSpan(context, R.style.Legacy_TextAppearance_Ixlatia_Product_Upsell_Price_Primary_Decimal),
                    0,
                    priceTertiary.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                priceTertiary.setSpan(
                    TopAlignSuperscriptSpan(0.3f, 2f),
                    0,
                    priceTertiary.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val scheme = if (priceSale) R.style.Legacy_TextAppearance_Ixlatia_Product_Upsell_Price_Sale else R.style.Legacy_TextAppearance_Ixlatia_Product_Upsell_Price_Normal
                priceTertiary.setSpan(TextAppearanceSpan(context, scheme), 0, priceTertiary.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // TextUtils.concat keeps the spans of each piece, so the whole and decimal styling
                // survive the join.
                val priceMain = SpannableStringBuilder(TextUtils.concat(priceSecondary, priceTertiary))
                val currencySymbol = SpannableStringBuilder(CurrencyFormatter.getCurrencySymbol(priceCurrency))
                currencySymbol.setSpan(
                    TextAppearanceSpan(context, R.style.Legacy_TextAppearance_Ixlatia_Product_Upsell_Price_Primary_Currency),
                    0,
                    currencySymbol.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // A single space is shared as the separator between the prefix, the number and the
                // currency symbol.
                val tryLeft = SpannableString(" ")
                // The order is prefix, space, number, space, symbol; without a prefix it is
                // number, space, symbol. The cast holds because TextUtils.concat returns a
                // SpannedString when any argument is Spanned, and the builders here are.
                val str = if (prefixText == null) {
                    TextUtils.concat(priceMain, tryLeft, currencySymbol) as SpannedString
                } else {
                    TextUtils.concat(prefixText, tryLeft, priceMain, tryLeft, currencySymbol) as SpannedString
                }
                val priceFinal = SpannableStringBuilder(str)

                // The sale or normal appearance is also laid over the full composed text, on top
                // of the part-specific spans.
                if (priceSale) {
                    priceFinal.setSpan(TextAppearanceSpan(context, R.style.Legacy_TextAppearance_Ixlatia_Product_Upsell_Price_Sale), 0, priceFinal.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    priceFinal.setSpan(TextAppearanceSpan(context, R.style.Legacy_TextAppearance_Ixlatia_Product_Upsell_Price_Normal), 0, priceFinal.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.price.text = priceFinal

                // The badge list is shown only for sponsored items, identified by an impression id
                // on the bound item. For other items it is hidden without clearing its list.
                binding.upsellRecycler.run {
                    adapter = badgeAdapter
                    val isSponsored = itemData?.impressionId != null
                    visibility = if (isSponsored) View.VISIBLE else View.GONE
                    if (isSponsored) {
                        badgeAdapter.submitList(listOf(SPONSORED_BADGE))
                    }
                }

                // The unit-price line is the number, a space, the currency symbol, then "/" and
                // the unit. Missing pieces drop out along with their separators, so with only a
                // symbol and a unit the line reads symbol/unit.
                val unitPrice = StringBuilder()
                product.unitPrice?.let { unitPrice.append(CurrencyFormatter.formatNumber(it.toDouble())) }
                if (unitPrice.isNotEmpty()) unitPrice.append(' ')
                product.price.currency.let { currency ->
                    CurrencyFormatter.getCurrencySymbol(currency)?.let {
                        unitPrice.append(it)
                    }
                }
                product.unitPriceUnit?.let {
                    if (unitPrice.isNotEmpty()) unitPrice.append('/')
                    unitPrice.append(it)
                }
                val priceText = unitPrice.toString()
                binding.run {
                    unitPriceText.text = priceText
                    // The line is hidden when every part was missing and the text is empty.
                    unitPriceText.visibility = if (!unitPriceText.text.isNullOrEmpty()) View.VISIBLE else View.GONE
                }

                // Both the front and the card backgrounds switch together on isInCart.
                val inCartFront = if (product.isInCart) R.drawable.upsell_list_item_front_in_cart_background else R.drawable.upsell_list_item_front_not_in_cart_background
                binding.front.setBackgroundResource(inCartFront)
                val inCartBack = if (product.isInCart) R.drawable.upsell_list_item_back_in_cart_background else R.drawable.upsell_list_item_back_not_in_cart_background
                binding.card.setBackgroundResource(inCartBack)

                /** Item */
                binding.front.setOnClickListener(UpsellItemClickListener(0, this, product))

                // A zero or negative amount yields null, which clears the count text instead of
                // showing it.
                binding.count.text = product.amountInCart
                    .takeIf {
                        it > 0
                    }
                    ?.let { amount ->
                        getStringWithArgs(R.string.upsell_item_count, amount)
                    }
                binding.card.setOnClickListener(CartItemClickListener(this, product))

                /** Button */
                val stateHolder = if (product.isInCart) addRemoveCartHolder else insertCartHolder
                // Entering a scene replaces the frame's contents with that scene's layout.
                // Listeners are therefore attached afterwards, to views looked up in sceneRoot; a
                // button absent from the chosen layout simply gets no listener.
                stateHolder.enter()
                stateHolder.sceneRoot.run {
                    // Inside run, this is the scene root view, and this@with is the holder.
                    findViewById<View>(R.id.prodAddToCart)?.setOnClickListener(UpsellClickListener(this@with, product, this))
                    findViewById<View>(R.id.prodRemoveFromCart)?.setOnClickListener(UpsellItemClickListener(2, this@with, product))
                }

                val inCart = product.isInCart
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.card)
                // In the cart, the front's top is re-anchored below pieceCount. Otherwise it is
                // pinned to the card's top.
                if (inCart) {
                    constraintSet.clear(binding.front.id, ConstraintSet.TOP)
                    constraintSet.connect(binding.front.id, ConstraintSet.TOP, R.id.pieceCount, ConstraintSet.BOTTOM)
                } else {
                    constraintSet.connect(binding.front.id, ConstraintSet.TOP, binding.card.id, ConstraintSet.TOP)
                }
                // The delayed transition has to start before applyTo so the constraint change
                // animates; passing null uses the default transition.
                TransitionManager.beginDelayedTransition(binding.card, null)
                constraintSet.applyTo(binding.card)

                // The SHOW event is logged on every successful emission, so repeated updates for
                // the same product log again.
                trackMonetizationEvent(MonetizationEvent.Type.SHOW, product.productId)
            }
        }
    }
}

/*
 * Applies each ProductDetailUiState to the views of ProductDetailFragment. Nothing is done unless
 * the state carries a product: it then sets the header, badges, images, size tag, availability
 * texts, club and premium price cards, watchdog and shopping-list buttons, and calls back into the
 * fragment for prices, tabs and cart details. The fragment is shared state in both directions,
 * because the publisher reads its binding and adapters and writes its premium flag, current
 * product, cart state and add count. One-shot events in the state are passed to small handler
 * objects through handleIfNotHandled. Order matters for prices: the first bindPrices call has no
 * cart state, and for multipack products with a cart state a later call binds the prices again
 * with that cart state.
 */
package cz.ixlatia.app.ui.product

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import app.deeplink.DeeplinkRegistry
import cz.ixlatia.app.ui.components.text.TopAlignSuperscriptSpan
import cz.ixlatia.app.ui.product.adapters.tabs.productInfo.ProductImageAdapter
import cz.ixlatia.app.ui.utils.PriceTextFormatter
import cz.ixlatia.app.vm.product.ProductCartInfo
import cz.ixlatia.app.vm.product.ProductDetailUiState
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.common.DrawableLoadAction
import cz.ixlatia.common.log
import cz.ixlatia.common.setTextOrHide
import cz.ixlatia.ds.components.product.loyaltyIconRes
import cz.ixlatia.domain.model.PriceType
import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import app.analytics.ScreenId
import product.mapping.toBadgeModel
import kotlin.jvm.internal.Lambda
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Implements the one-argument function type over the UI state, and the Lambda base with arity 1
 * matches that single parameter, so an instance can be passed wherever such a callback is
 * expected.
 */
class ProductDataPublisher(private val fragment: ProductDetailFragment) : Lambda<Unit>(1), (ProductDetailUiState) -> Unit {
    override fun invoke(it: ProductDetailUiState) {
        // When the state has no product, the whole body is skipped and every view keeps what it
        // showed before, including the share, shopping-list and watchdog buttons.
        if (it.product != null) {
            log("availableInfo: " + it.availableTabs)
            it.product?.let { product ->
                val isPurchasable = fragment.isPurchasable(product)
                // lastMinute is null when the product is flagged as currently last minute, so the
                // chip below appears only when that flag is false, a last-minute price exists and
                // the title is not blank.
                val lastMinute = if (product.currentLastMinute) null else product
                fragment.binding.productDetailCollapsingInclude.prodDetailLastMinute.isVisible =
                    lastMinute?.lastMinutePrice != null && !lastMinute.lastMinuteTitle.isNullOrBlank()
                // The icon and title are set only when a last-minute price exists; otherwise the
                // chip keeps its old content but was hidden just above.
                lastMinute?.lastMinutePrice?.let { _ ->
                    fragment.binding.productDetailCollapsingInclude.prodDetailLastMinute.apply {
                        icon = ContextCompat.getDrawable(fragment.requireContext(), loyaltyIconRes(false))
                        text = lastMinute?.lastMinuteTitle
                    }
                }
                // Same pattern as the last-minute chip: no premium card while currentPremium is
                // true.
                val premiumPrice = if (product.currentPremium) null else product
                (fragment.binding.premiumPriceInclude.premiumPriceButton as MaterialCardView).apply {
                    isVisible = premiumPrice?.premiumPrice != null
                    // The card can be visible yet disabled when a premium price exists but premium
                    // promotion is turned off.
                    isEnabled = premiumPrice?.premiumPrice != null && premiumPrice.premiumPromotionEnabled
                }
                // Whole part, superscript decimal part and a smaller currency unit
                (fragment.binding.premiumPriceInclude.premiumPriceValue as TextView).text = premiumPrice?.premiumPrice?.let { price ->
                    val context = fragment.requireContext()
                    val priceValue = price.price.price
                    val currency = CurrencyFormatter.getCurrencySymbol(price.price.currencyCode) ?: ""
                    val locale = Locale.getDefault()
                    // Formats with two decimals in the default locale, so 129.5 becomes "129,50"
                    // where the separator is a comma, or "129.50" where it is a point.
                    val formatted = SpannableStringBuilder(String.format(locale, "%.2f", priceValue))
                    // The separator is taken from the same locale used for formatting so that the
                    // split below finds it.
                    val decimalSeparator = DecimalFormatSymbols.getInstance(locale).decimalSeparator
                    // Everything before the separator, "129" in the example above.
                    val whole = SpannableStringBuilder(
                        formatted.toString().substring(0, formatted.toString().indexOf(decimalSeparator))
                    )
                    // Everything after the separator, "50" in the example; the separator itself is
                    // dropped from the displayed text.
                    val decimal = SpannableStringBuilder(
                        formatted.toString().substring(formatted.toString().indexOf(decimalSeparator) + 1, formatted.length)
                    )
                    whole.setSpan(
                        TextAppearanceSpan(context, R.style.Legacy_TextAppearance_Ixlatia_Product_Detail_PremiumPrice_Whole),
                        0, whole.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    decimal.setSpan(
                        TextAppearanceSpan(context, R.style.Legacy_TextAppearance_Ixlatia_Product_Detail_PremiumPrice_Decimal),
                        0, decimal.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Raises and shrinks the decimal digits with the custom superscript span.
                    decimal.setSpan(TopAlignSuperscriptSpan(0.7f, 2.0f), 0, decimal.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    decimal.setSpan(
                        TextAppearanceSpan(context, R.style.Legacy_TextAppearance_Ixlatia_Product_Detail_Price_Valid),
                        0, decimal.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The whole and decimal parts are joined without a separator, so the visible
                    // digits read "12950" with "50" styled as the decimal part.
                    val amount = SpannableStringBuilder(TextUtils.concat(whole, decimal))
                    val unit = SpannableStringBuilder(currency)
                    // The currency symbol gets an absolute pixel size from a dimension resource,
                    // independent of the amount styles.
                    val unitTextSize = context.resources.getDimensionPixelSize(R.dimen.product_price_price_unit_text_size)
                    unit.setSpan(AbsoluteSizeSpan(unitTextSize), 0, unit.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // TextUtils.concat returns a SpannedString when its inputs are spanned, which
                    // all three pieces are here. The final colour span covers the amount, the
                    // space and the symbol.
                    SpannableStringBuilder(TextUtils.concat(amount, SpannableString(" "), unit) as SpannedString).apply {
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.product_price_valid_text_color)),
                            0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // Called once after the premium card and again after the baby-club card, so the
                // fragment sees each card's current visibility.
                fragment.updateClubButtonsVisibility()

                // Baby-club card follows the same rule: hidden while currentBabyClub is true or
                // when no baby-club price exists.
                val babyClub = if (product.currentBabyClub) null else product
                (fragment.binding.babyClubPriceInclude.babyClubButton as MaterialCardView).isVisible = babyClub?.babyClubPrice != null
                (fragment.binding.babyClubPriceInclude.babyClubPriceValue as AppCompatTextView).text = babyClub?.babyClubPrice?.let { price ->
                    PriceTextFormatter.formatPrice(
                        fragment.requireContext(),
                        null,
                        null,
                        price.price.price,
                        CurrencyFormatter.getCurrencySymbol(price.price.currencyCode),
                        null,
                        false,
                        0,
                        0,
                        false,
                    )
                }
                fragment.updateClubButtonsVisibility()

                //bundle description
                val bundleDescription = product.bundleDescription
                // Presumably hides the view when the text is null.
                fragment.binding.productDetailCollapsingInclude.prodDetailDescription.setTextOrHide(bundleDescription?.text)
                // The listener is attached even when there is no description. A click does nothing
                // unless the URL exists and DeeplinkRegistry yields a URI for it.
                fragment.binding.productDetailCollapsingInclude.prodDetailDescription.setOnClickListener {
                    bundleDescription?.url?.let(DeeplinkRegistry::createFromUrl)?.uri?.let { uri ->
                        fragment.paymentUriViewModel.postUri(false, uri)
                        // After posting the URI, returns to the mainContent destination and keeps
                        // that destination on the stack, since inclusive is false.
                        fragment.navController.popBackStack(R.id.mainContent, false)
                    }
                }
                fragment.binding.productDetailImageCollapsingInclude.prodDetailBadgesList.isVisible = product.badges.isNotEmpty()
                // Product badges
                fragment.productBadgesAdapter.submitList(
                    product.badges.map { badge -> badge.toBadgeModel() }
                )
                //header
                fragment.binding.collapsing.title = product.name
                (fragment.activity as AppCompatActivity?)?.supportActionBar?.title = product.name
                val imageAdapter = fragment.productInfoAdapter
                // Images crossfade only when the product is neither available nor purchasable.
                imageAdapter.crossfade = !(product.isAvailable || isPurchasable)
                // A full refresh is needed because changing crossfade does not change the list
                // contents that submitList compares.
                imageAdapter.notifyDataSetChanged()

                with(fragment.binding.productDetailCollapsingInclude.prodDetailTitle) {
                    text = product.name
                    // The origin flag is loaded from its URL and handed to
                    // DrawableToTextViewLambda for this title view; without a URL the title keeps
                    // whatever drawable it already had.
                    product.countryOriginFlag?.let { url ->
                        DrawableLoadAction(context, url, DrawableToTextViewLambda(this)).invoke()
                    }
                }

                val amountTextual = product.textualAmount
                val priceUnit = product.priceUnit
                with(fragment.binding.productDetailImageCollapsingInclude.sizeTagInclude.productSizeTagValue as AppCompatTextView) {
                    text = amountTextual
                    isVisible = !amountTextual.isNullOrBlank()
                }
                fragment.binding.productDetailImageCollapsingInclude.prodDetailFavoriteToggle.isVisible = product.favorizable
                // The filled icon is used for favourites and the outline icon otherwise.
                fragment.binding.productDetailImageCollapsingInclude.prodDetailFavoriteToggle.setImageResource(
                    (if (product.favorite) R.drawable.ic_menu_favorite_24dp else null) ?: R.drawable.ic_menu_favorite_border_24dp
                )
                fragment.binding.productDetailImageCollapsingInclude.unavailableInclude.unavailableText.apply {
                    // The text is null whenever the product is available or purchasable. In the
                    // remaining case, a missing reason falls back to the generic not-available
                    // message.
                    val errorText = (product.unavailabilityReason ?: fragment.getString(R.string.message_product_not_available))
                        .takeIf { _ -> !product.isAvailable && !isPurchasable }
                    isVisible = !product.isAvailable && !errorText.isNullOrBlank()
                    text = errorText
                }
                with (fragment.binding.productDetailCollapsingInclude.prodDetailDeliveryRestriction as AppCompatTextView) {
                    val deliveryRestriction = product.deliveryRestriction
                    // Delivery restrictions are shown only for purchasable products.
                    isVisible = isPurchasable && deliveryRestriction != null
                    text = deliveryRestriction
                }
                // First price binding, without cart state; the multipack branch below may bind
                // again with it.
                fragment.bindPrices(
                    product.normalPrice?.price,
                    priceUnit,
                    product.currentPrice,
                    product.variableWeight,
                    null,
                    product.freshness
                )
                val pharmacyInfo = product.pharmacyInfoMessage
                with(fragment.binding.titleText) {
                    text = pharmacyInfo?.content
                    isVisible = pharmacyInfo != null
                }
                // The view-item event is sent only while isPremiumUser is false, and the flag is
                // then set to true, so later states for this fragment do not send it again.
                if (!fragment.isPremiumUser) {
                    val map = HashMap<String, Any?>()
                    map["itemId"] = product.productId
                    map["itemName"] = product.name
                    val currentPrice = product.currentPrice
                    // promo holds the price type name only for non-NORMAL types; it is null for
                    // NORMAL or when there is no current price.
                    map["promo"] = currentPrice?.type.takeIf { type -> type != PriceType.NORMAL }?.name
                    // A missing current price is reported as 0.0 rather than null.
                    map["productPrice"] = currentPrice?.price?.price ?: 0.0
                    map["priceCurrency"] = currentPrice?.price?.currencyCode
                    map["productIsFavorite"] = product.favorite
                    map["screenId"] = ScreenId.ProductDetail
                    val extras = EventExtras(map)
                    timber.log.Timber.Forest.d("tracking viewItem: %s", extras.toString())
                    AnalyticsTracker.dispatchEvent(AnalyticsEventType.ViewItem, extras)
                    fragment.isPremiumUser = true
                }
            }

            fragment.binding.productDetailImageCollapsingInclude.shareButton.apply {
                isVisible = it.share != null
            }

            // The shopping-list button is always made visible. When the product is in any list it
            // uses the check icon and primary colour; otherwise it uses the plus icon and the
            // primary text colour, applied to both icon and text.
            fragment.binding.productDetailCollapsingInclude.prodDetailShoppingListButton.apply {
                val inAnyList = it.isInAnyShoppingList
                val iconRes = if (inAnyList) R.drawable.ic_ds_list_check_24
                else R.drawable.ic_ds_list_plus_24
                setIconResource(iconRes)
                val tint = ContextCompat.getColorStateList(
                    fragment.requireContext(),
                    if (inAnyList) R.color.colorPrimary else R.color.textColorPrimary
                )
                iconTint = tint
                setTextColor(tint)
                isVisible = true
            }

            // Opening the create-list flow is a one-shot event delegated to
            // ProductFavoriteNavigator.
            it.openCreateNewShoppingList?.handleIfNotHandled(ProductFavoriteNavigator(fragment))


            // The watchdog button is null when the product is available or pre-order is enabled.
            // Otherwise it is a triple of icon, tint and label, choosing the cancel variant when
            // the watchdog is active and the notify variant when it is not.
            val watchButton = when {
                it.isProductAvailable || it.isPreOrderEnabled -> null
                else -> {
                    val (icon, color, text) = if (it.watchdogActive) {
                        Triple(R.drawable.ic_bell_filled_active, ContextCompat.getColorStateList(fragment.requireContext(), R.color.colorError), fragment.getString(R.string.product_detail_watchdog_cancel)).also { fragment.binding.productDetailCollapsingInclude.prodDetailWatchdogButton }
                    } else {
                        Triple(R.drawable.ic_bell_filled_primary, ContextCompat.getColorStateList(fragment.requireContext(), R.color.colorPrimary), fragment.getString(R.string.product_detail_watchdog_notify)).also { fragment.binding.productDetailCollapsingInclude.prodDetailWatchdogButton }
                    }
                    Triple(icon, color, text)
                }
            }
            with(fragment.binding.productDetailCollapsingInclude.prodDetailWatchdogButton) {
                // A null triple hides the button and clears its text; icon and tint then keep
                // their earlier values.
                isVisible = watchButton != null
                watchButton?.first?.let(::setIconResource)
                watchButton?.second?.let { color ->
                    iconTint = color
                    setTextColor(color)
                    setRippleColor(color)
                }
                text = watchButton?.third
                // The same ProductAddToCartClickListener is attached whether the button is shown
                // or not.
                setOnClickListener(ProductAddToCartClickListener(fragment))
            }

            val product = it.product
            fragment.productInfoAdapter.submitList(product?.images)

            val scrollEvent = it.infoItemIdToScrollTo
            if (scrollEvent != null) {
                // When a scroll target is pending, that event's handler receives the whole state;
                // setupTabs is called directly only when there is no such event.
                scrollEvent.handleIfNotHandled(ItemIdSelectedLambda(fragment, it))
            } else {
                fragment.setupTabs(it.productExpandedData, null)
            }

            val cartInfo = ProductCartInfo(product, it.cartState)
            // Cart details are bound 100 ms later on the cart view's handler, using the cart info
            // captured from this state rather than any newer one.
            fragment.binding.productDetailCollapsingInclude.prodDetailCartInclude.root.postDelayed(
                { fragment.handleAdditionalProductInfo(cartInfo) },
                100L
            )

            // The premium banner requires a non-premium user and all of premiumEnabled,
            // premiumPromotionEnabled and premiumOnly.
            fragment.binding.productDetailCollapsingInclude.premiumBanner.isVisible = product != null && !product.isUserPremium && product.premiumEnabled && product.premiumPromotionEnabled && product.premiumOnly

            if (product != null) {
                val cartState = it.cartState

                if (cartState != null) {
                    // These fragment fields are written only when a cart state exists; otherwise
                    // they keep values from an earlier state.
                    fragment.productDetail = product
                    fragment.currentCartState = cartState
                    fragment.addCount = cartState.amount

                    if (product.saleType == PriceType.MULTIPACK) {
                        product.multiPackPrice?.let { price ->
                            val amountMultipack = cartState.amount
                            val trigger = price.conditions.trigger
                            val multipackLabel = fragment.binding.productDetailCollapsingInclude.multipackLabelInclude
                            // The label shows how many more items reach the multipack price. For
                            // example, with trigger 3 and 1 in the cart, remaining is 2. Once the
                            // amount reaches the trigger, the label is hidden.
                            if(amountMultipack < trigger) {
                                val remaining = trigger - amountMultipack
                                val priceFormatted = CurrencyFormatter.formatPrice(
                                    price.price.price,
                                    price.price.currencyCode
                                )
                                multipackLabel.multipackLabelValue.text = fragment.getString(
                                    R.string.product_detail_multipack_label, remaining, priceFormatted
                                )

                                multipackLabel.multipackLabelValue.isVisible = (remaining) > 0
                            } else {
                                multipackLabel.multipackLabelValue.isVisible = false
                            }

                        }
                        // Rebinds prices with the cart state just stored on the fragment, so for
                        // multipack products this replaces the earlier binding made without it.
                        fragment.bindPrices(
                            product.normalPrice?.price,
                            product.priceUnit,
                            product.currentPrice,
                            product.variableWeight,
                            fragment.currentCartState,
                            product.freshness
                        )
                    }
                }
            }

            // A cart sync error message is consumed once through CopyTextLambda.
            it.cartSyncErrorMessage?.handleIfNotHandled(CopyTextLambda(fragment))
        }
    }
}

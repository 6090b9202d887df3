package cz.ixlatia.premium.ui.fragment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics.AnalyticsTracker
import app.analytics.PremiumEventType
import app.homepage.ItemAdapter
import app.landing.GiftBoxVo
import app.landing.PremiumDealVo
import app.landing.PremiumLimitVo
import app.landing.PremiumSavings
import app.landing.ProfileBenefitsVo
import app.landing.ProfileHeader
import checkout.config.DropInLauncher
import cz.ixlatia.common.ProductQuantity
import cz.ixlatia.domain.model.CardInfo
import cz.ixlatia.ds.components.announcement.TextItem
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import cz.ixlatia.premium.ui.GiftBoxBannerView
import cz.ixlatia.premium.ui.binder.MembershipTextBinder
import cz.ixlatia.premium.vm.PremiumProfileViewModel
import listing.SectionAdapter
import navigation.ContentNavigationListener
import payments.PaymentRequest

// The premium profile's calls under the names its screen makes them.

/** The result screen's directions for a payment result. */
typealias MembershipResultDirections = ToMembershipResultAction

/** [AnalyticsTracker.trackPremiumPurchase]: a premium payment went through. */
internal fun AnalyticsTracker.trackPremiumPaymentResult(period: PremiumEventType) = trackPremiumPurchase(period)

/** [MembershipTextBinder.buildStateText]: the membership's state, active or not. */
internal fun MembershipTextBinder.headerText(header: ProfileHeader) = buildStateText(header)

/** [MembershipTextBinder.buildDaysText]: the text with its count of days marked out. */
internal fun MembershipTextBinder.formatQuantity(@StringRes text: Int, days: Int) = buildDaysText(text, days)

/** The list's sections: each draws the items of its type. */
internal fun ItemAdapter.setSections(sections: Array<SectionAdapter.Section<*, *>>) = registerFactories(*sections)

/** Opens the drop-in with the request's payment methods. */
internal fun DropInLauncher.start(request: PaymentRequest) = launch(request)

/** A product tile's product, with the cart's and the member's state, for the given list type. */
internal fun ProductFlowUseCase.getProduct(productId: Long, listType: String) = getProductFlow(productId, categoryType = listType)

internal fun PremiumProfileViewModel.increaseProductCount(productId: Long, priceId: Long?, count: Int) =
    addProductToCart(productId, priceId, count)

internal fun PremiumProfileViewModel.decreaseProductCount(productId: Long, priceId: Long?, count: Int) =
    removeProductFromCart(productId, priceId, count)

// The content host's navigation, as the profile asks for it.

/** The premium online vouchers. */
internal fun ContentNavigationListener.onPremiumClick() = onVouchersClick()

internal fun ContentNavigationListener.addToCart(item: ProductQuantity) = onLinkClick(item)

/** A link of the profile (a deal's, a benefit's); none opens nothing. */
internal fun ContentNavigationListener.openLink(link: String?) {
    link?.let(::onDeeplinkClick)
}

internal fun ContentNavigationListener.openProductDetail(productId: Long, priceId: Long?) = onProductClick(productId, priceId)

internal fun ContentNavigationListener.openProduct(productId: Long) = onProductClick(productId, null)

// The profile's rows under the names the screen reads.

internal val ProfileHeader.isActive: Boolean get() = active

internal val ProfileHeader.PaidRenewal.canSwitchMembership: Boolean get() = allowSubscriptionChange

internal val CardInfo.number: String get() = maskedCardNumber

/** The orders the gift box asks for. */
internal val GiftBoxVo.GiftBoxVoOffer.ordersTotal: Int get() = ordersNeeded

internal val PremiumDealVo.id: Int get() = premiumDealId

/** The share of the trial's benefits tried, in percent. */
internal val ProfileBenefitsVo.percentage: Int get() = count

internal val ProfileBenefitsVo.items: List<Any> get() = benefits

internal val PremiumSavings.totalSaved: Double get() = totalSavings

internal val PremiumSavings.discountsSaved: Double get() = privateBrandSavings

internal val PremiumSavings.deliverySaved: Double get() = deliverySavings

internal val PremiumSavings.freeExpressDelivery: PremiumLimitVo get() = deliveryLimit

internal val PremiumSavings.limitlessOrder: PremiumLimitVo get() = orderLimit

/** An unlimited membership has no limits to show. */
internal val PremiumSavings.hideLimitations: Boolean get() = unlimited

internal val PremiumSavings.minimalOrderPrice get() = minOrderValue

/** The limit's orders, one checkbox each. */
internal val PremiumLimitVo.count: Int get() = total

/** What is left of the limit: its remaining and its total orders. */
internal val PremiumLimitVo.description: TextItem get() = TextItem.TextString("$remaining / $total")

internal fun GiftBoxBannerView.setText(text: CharSequence) {
    this.text = text
}

internal fun GiftBoxBannerView.setIcon(@DrawableRes icon: Int) {
    this.icon = icon
}

internal fun GiftBoxBannerView.setBackground(@DrawableRes background: Int) {
    this.background = background
}

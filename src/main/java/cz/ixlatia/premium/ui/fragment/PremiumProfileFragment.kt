package cz.ixlatia.premium.ui.fragment

import adyen.BundleRepository
import app.analytics.AnalyticsTracker
import app.analytics.PremiumEventType
import app.analytics.ScreenId
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding4.CheckboxGroupBinding
import app.ui.binding4.ImageTextBinding
import app.ui.binding4.PaymentCardBinding
import app.ui.binding4.ToolbarBinding
import ui.binding.CardItemBinding
import cart.CartMapper
import cz.ixlatia.premium.ui.binder.ActionDispatchClickListener
import cz.ixlatia.premium.ui.binder.ClickActionListener
import cz.ixlatia.premium.ui.binder.MultiActionClickListener
import cz.ixlatia.premium.ui.binder.SwitchClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.sezamo.app.R
import contentnav.ContentNavigationListener
import contentnav.contentClickListener
import cz.ixlatia.app.ui.address.AddressDispatchingClickListener
import cz.ixlatia.app.ui.auth.AuthDispatchingClickListener
import cz.ixlatia.app.ui.cart.adapter.CartMenuClickListener
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.StringSpanWrapper
import cz.ixlatia.common.formatDate
import cz.ixlatia.common.formatPrice
import cz.ixlatia.common.hideView
import cz.ixlatia.common.linkifyUrls
import cz.ixlatia.common.loadImage
import cz.ixlatia.common.replaceBrandNames
import cz.ixlatia.common.setTextOrHide
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.common.toHtmlText
import cz.ixlatia.common.viewTag
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.premium.PricePremiumType
import cz.ixlatia.domain.model.product.ProductListData
import cz.ixlatia.framework.base.ToolbarNavFragment
import cz.ixlatia.framework.showErrorSnackbar
import cz.ixlatia.framework.showErrorToast
import cz.ixlatia.framework.showSnackbar
import cz.ixlatia.premium.service.PremiumAdyenService
import cz.ixlatia.premium.ui.GiftBoxBannerView
import cz.ixlatia.premium.ui.binder.BenefitLinkClickListener
import cz.ixlatia.premium.ui.binder.MembershipTextBinder as ClickDispatcher
import cz.ixlatia.premium.ui.binder.PremiumViewBinder
import cz.ixlatia.premium.ui.entity.MembershipResult
import cz.ixlatia.premium.ui.entity.MembershipState
import cz.ixlatia.premium.ui.utils.CheckboxItemFactory
import cz.ixlatia.premium.ui.utils.GiftBoxOrderAdapter
import cz.ixlatia.premium.vm.PremiumProfileViewModel
import dispatch.HomeSectionClickListener
import checkout.config.DropInLauncher
import app.homepage.AbTestPricingVariantSource
import app.homepage.HomepageListener
import app.homepage.ProductStoryAdapter
import listing.SectionAdapter
import app.list.BindingViewHolderFactory
import app.list.ItemIdAdapter
import liststate.ListState
import org.koin.androidx.viewmodel.ext.android.viewModel
import premiumbinding.BenefitBinding
import premiumbinding.BenefitsBinding
import premiumbinding.GiftBoxBinding
import app.ui.binding.HeaderBinding
import premiumbinding.LimitationsBinding
import premiumbinding.PremiumDealBinding
import premiumbinding.ProfileHeaderBinding
import app.landing.GiftBoxVo
import app.landing.PremiumDealVo
import app.landing.PremiumTrialAdvantageVo
import app.landing.ProfileBenefitsVo
import app.landing.ProfileHeader
import premiumitems.SavingsVo
import product.ProductAction
import product.data.ProductAddData
import product.data.ProductClickData
import product.data.ProductQuantityData
import product.data.ProductRemoveData
import product.data.ProductViewData
import productdata.toProductViewData
import app.ui2.ProgressIndicatorHelper
import qrcode.QrDispatchingClickListener
import app.sections.ProfileSectionType
import app.sections.SpacingMapFactory
import app.membership.MembershipModel
import spans.applyWrapperSpans
import spans.spannableFromList
import views.resolveText
import views.setOrderCount

/**
 * The fragment fills several listener roles at once, so the same instance is passed as the view
 * binder to ClickDispatcher, as the listener arguments of ProductStoryAdapter, and as the pricing
 * variant source whose LiveData comes from the view model.
 */
class PremiumProfileFragment :
    ToolbarNavFragment(),
    PremiumViewBinder,
    HomepageListener,
    AbTestPricingVariantSource {

    /**
     * binding is set in onCreateView and cleared in onDestroyView, and methods in between assume it is
     * non-null.
     */
    private var binding: ToolbarBinding? = null
    /**
     * The Koin viewModel delegate resolves the view model lazily on first access. It is the source
     * of profileState, listState, pricePremiumTypeStore, productsUseCase and the cart count and
     * card change calls used below.
     */
    private val viewModel: PremiumProfileViewModel by viewModel()

    /**
     * The lazy delegate reads contentClickListener on first use and not at construction. Links,
     * product detail, product opening, cart adds and onPremiumClick are all forwarded to it.
     */
    private val clickListener: ContentNavigationListener by lazy { contentClickListener }
    /**
     * The top-level adapter is a fragment property, so it lives as long as the fragment and not
     * just the view. onViewReady registers its five sections, and updateAdapterData submits the
     * list it shows.
     */
    private val contentAdapter = ItemIdAdapter()
    /**
     * The nested adapter holds only the single-benefit section. Every inflated benefits card
     * attaches this same instance, and its bind step submits that card's items into it.
     */
    private val benefitsAdapter = ItemIdAdapter()

    /**
     * The launcher is built when the fragment instance is constructed, with this fragment and
     * PremiumAdyenService. Its callback receives whether the payment result was saved: true leads
     * to navigation, and false shows an error snackbar.
     */
    private val adyenHandler: DropInLauncher = DropInLauncher(this, PremiumAdyenService::class.java) { isSaved ->
        if (isSaved) {
            // The stored price premium type decides which outcome is reported, so the flow that
            // started the payment must have set it before the launcher returns.
            val pricePremiumType = viewModel.pricePremiumTypeStore.pricePremiumType
            // For example, a stored CHANGE_CARD_PREMIUM gives CARD_CHANGE. Any other stored value
            // gives MANUAL_PROLONGATION.
            val result = if (pricePremiumType == PricePremiumType.CHANGE_CARD_PREMIUM) {
                MembershipResult.CARD_CHANGE
            } else {
                MembershipResult.MANUAL_PROLONGATION
            }
            // Each result maps to a navigation target. ACTIVATION, PAID_ACTIVATION, CANCEL and
            // CHANGE open the membership screen in the matching state, while MANUAL_PROLONGATION
            // and CARD_CHANGE build MembershipResultDirections from the result itself.
            val directions: NavDirections = when (result) {
                MembershipResult.ACTIVATION ->
                    MembershipFragmentDirections.actionToMembership(MembershipState.ACTIVATION)

                MembershipResult.PAID_ACTIVATION ->
                    MembershipFragmentDirections.actionToMembership(MembershipState.PAID_ACTIVATION)

                MembershipResult.MANUAL_PROLONGATION -> MembershipResultDirections(result)
                MembershipResult.CANCEL ->
                    MembershipFragmentDirections.actionToMembership(MembershipState.CANCEL)

                MembershipResult.CHANGE ->
                    MembershipFragmentDirections.actionToMembership(MembershipState.CHANGE)

                MembershipResult.CARD_CHANGE -> {
                    // The card change outcome is recorded in analytics before its directions are
                    // returned, so tracking happens only on the saved path.
                    AnalyticsTracker.trackPremiumPaymentResult(PremiumEventType.CHANGE_CARD_PREMIUM)
                    MembershipResultDirections(result)
                }
            }
            // Navigation runs inside the launcher callback, so the fragment must still be attached
            // to its NavController when the payment result arrives.
            findNavController().navigate(directions)
        } else {
            // The failure path reads binding!!.root to anchor the snackbar, which requires the
            // view to still exist when the callback runs.
            val message = getString(R.string.membership_payment_error)
            showSnackbar(binding!!.root, message)
        }
    }

    /**
     * The view model's listState LiveData is returned as it is, with no mapping or copy made here.
     */
    override fun getPricingVariant(): LiveData<ListState> = viewModel.listState

    /**
     * One ClickDispatcher is built per call and captured by every bind lambda below. Its context
     * is used for strings and styles, and it is passed, with a number, to each button listener.
     * The method reads binding!!.recycler, so it needs onCreateView to have run first.
     */
    override fun onViewReady() {
        val context = requireContext()
        // The binder wraps the context and this fragment, so button clicks in bound rows reach the
        // PremiumViewBinder overrides of this class.
        val binder = ClickDispatcher(context, this)
        // This section renders one benefit row of the nested benefits list, with a title, an icon
        // and a checked or unchecked marker.
        val benefitHolder = BindingViewHolderFactory(
            sectionType = ProfileSectionType.PROFILE_BENEFIT,
            inflate = inflate@{ inflater: LayoutInflater, parent: ViewGroup ->
                val view = inflater.inflate(R.layout.list_item_profile_benefit, parent, false)
                // Required children are looked up one by one, and missingId always holds the id
                // currently being checked. When a lookup returns null, the code skips to the
                // throw, which reports exactly that id.
                var missingId = R.id.checked
                val checked = ViewBindings.findChildViewById<ImageView>(view, missingId)
                if (checked != null) {
                    missingId = R.id.image
                    val image = ViewBindings.findChildViewById<ImageView>(view, missingId)
                    if (image != null) {
                        missingId = R.id.title
                        val title = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (title != null) {
                            // The root view of the inflated layout is cast to ConstraintLayout, so
                            // the layout's root must be of that type or the cast throws.
                            return@inflate BenefitBinding(view as ConstraintLayout, checked, image, title)
                        }
                    }
                }
                // The message uses getResourceName, so it shows the full resource name of the
                // first required child that was not found rather than a bare integer.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            },
            bind = { binding: BenefitBinding, item: PremiumTrialAdvantageVo, _, _ ->
                val title = binding.title
                title.setTextOrHide(item.title)
                title.takeIf { item.link.isNotEmpty() }?.let {
                    // Link handling and the underline are applied only when the item has a
                    // non-empty link. BenefitLinkClickListener gets the binder and the item, so a
                    // tap can be routed with that benefit's data.
                    it.linkifyUrls(BenefitLinkClickListener(binder, item))
                    // The OR keeps every paint flag already set and adds only the underline.
                    it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
                binding.image.loadImage(item.icon, ImageSize.ICON)
                binding.checked.setBackgroundResource(
                    if (item.checked) R.drawable.ic_trial_benefit_checked else R.drawable.ic_trial_benefit_unchecked
                )
            }
        )
        // The nested adapter gets only the single-benefit section, so any item submitted to it
        // must match that section's item type.
        benefitsAdapter.setSections(arrayOf<SectionAdapter.Section<*, *>>(benefitHolder))

        // This section renders the membership header. Its bind step derives a status line, an
        // additional info line and the state of four buttons from which ProfileHeader subtype the
        // item is: Free, Inactive, PaidNoRenewal or PaidRenewal.
        val headerHolder = BindingViewHolderFactory(
            sectionType = ProfileSectionType.PROFILE_HEADER,
            inflate = inflate@{ inflater: LayoutInflater, parent: ViewGroup ->
                val view = inflater.inflate(R.layout.list_item_profile_header, parent, false)
                // Some children, such as bottomSpace, headerBackgroundGradient, headerTitle, logo
                // and logoBarrier, are checked only for presence. They are required to exist but
                // are not stored in ProfileHeaderBinding.
                var missingId = R.id.additionalInfo
                val additionalInfo = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (additionalInfo != null) {
                    missingId = R.id.bottomSpace
                    if (ViewBindings.findChildViewById<Space>(view, missingId) != null) {
                        missingId = R.id.cancelMembershipButton
                        val cancelMembershipButton = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                        if (cancelMembershipButton != null) {
                            missingId = R.id.changeCardButton
                            val changeCardButton = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                            if (changeCardButton != null) {
                                missingId = R.id.headerBackground
                                val headerBackground = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                                if (headerBackground != null) {
                                    missingId = R.id.headerBackgroundGradient
                                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) != null) {
                                        missingId = R.id.headerTitle
                                        if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                            missingId = R.id.logo
                                            if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) != null) {
                                                missingId = R.id.logoBarrier
                                                if (ViewBindings.findChildViewById<Barrier>(view, missingId) != null) {
                                                    missingId = R.id.membershipStatus
                                                    val membershipStatus =
                                                        ViewBindings.findChildViewById<TextView>(view, missingId)
                                                    if (membershipStatus != null) {
                                                        missingId = R.id.purchaseVoucherButton
                                                        val purchaseVoucherButton =
                                                            ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                                                        if (purchaseVoucherButton != null) {
                                                            missingId = R.id.updateMembershipButton
                                                            val updateMembershipButton =
                                                                ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                                                            if (updateMembershipButton != null) {
                                                                // The binding keeps only the views that bind touches
                                                                // later, and headerBackground is also used right
                                                                // away for scaling.
                                                                val binding = ProfileHeaderBinding(
                                                                    view as ConstraintLayout,
                                                                    additionalInfo,
                                                                    cancelMembershipButton,
                                                                    changeCardButton,
                                                                    headerBackground,
                                                                    membershipStatus,
                                                                    purchaseVoucherButton,
                                                                    updateMembershipButton
                                                                )
                                                                // Scale the header background to the screen width
                                                                val matrix = headerBackground.imageMatrix
                                                                // The scale factor is the screen width in pixels
                                                                // divided by the drawable's intrinsic width. For
                                                                // example, 1080 px over 540 px gives 2.0.
                                                                // headerBackground therefore needs a drawable set in
                                                                // the layout, because the factor reads its intrinsic
                                                                // width.
                                                                val ratio =
                                                                    headerBackground.resources.displayMetrics.widthPixels.toFloat() /
                                                                        headerBackground.drawable.intrinsicWidth
                                                                // The same factor is used on both axes, so the
                                                                // aspect ratio is kept. The scaled matrix is
                                                                // assigned back so the view applies it, and this
                                                                // runs once per inflated header, not on every bind.
                                                                matrix.postScale(ratio, ratio)
                                                                headerBackground.imageMatrix = matrix
                                                                return@inflate binding
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            },
            bind = { binding: ProfileHeaderBinding, item: ProfileHeader, _, _ ->
                val isFree = item is ProfileHeader.Free
                val ctx = binder.context
                val statusText: SpannableString = if (isFree) {
                    // For Free headers the binder's header text is placed into the free-membership
                    // format, and applyWrapperSpans then re-applies that wrapper's spans to the
                    // formatted string.
                    val headerText = binder.headerText(item)
                    ctx.getString(R.string.premium_profile_header_free_membership, headerText.text)
                        .applyWrapperSpans(headerText)
                } else {
                    // Only PaidRenewal headers get membership copy. Other headers, and
                    // NONE, pass an empty string into the summary format.
                    val membershipCopy = if (item is ProfileHeader.PaidRenewal) {
                        // A monthly or yearly membership type picks its copy string, and NONE
                        // leaves the copy empty.
                        when (item.membershipType) {
                            MembershipModel.MONTHLY -> ctx.getString(R.string.membership_monthly_copy)
                            MembershipModel.YEARLY -> ctx.getString(R.string.membership_yearly_copy)
                            MembershipModel.NONE -> ""
                        }
                    } else {
                        ""
                    }
                    // The copy and the header text become the two format arguments in this order.
                    // The same list is passed to spannableFromList, so each part's spans can be
                    // applied to the final summary.
                    val parts = listOf(StringSpanWrapper(membershipCopy), binder.headerText(item))
                    val summary = ctx.getString(
                        R.string.premium_summary_membership_title,
                        parts[0].text,
                        parts[1].text
                    )
                    // The summary is trimmed of surrounding whitespace and converted to HTML text
                    // before the spans of both parts are applied.
                    spannableFromList(summary.trim().toHtmlText(), parts)
                }
                binding.membershipStatus.text = statusText

                val additionalText: CharSequence = when (item) {
                    is ProfileHeader.Free -> binder.formatQuantity(
                        R.string.enjoy_it_to_the_fullest_yet,
                        item.remainingDays
                    )

                    is ProfileHeader.Inactive ->
                        ctx.getString(R.string.premium_inactive_from_date, item.lastActivePremium)

                    is ProfileHeader.PaidNoRenewal -> {
                        val remainingDays = item.remainingDays
                        // The threshold chooses between the two forms. For example, 45 remaining
                        // days shows the expiry date from premiumUntil, while 30 or fewer days
                        // shows the count. Both strings are built before the choice is made.
                        val expiresLater = remainingDays > 30
                        val expiresOn = ctx.getString(
                            R.string.auto_prolongation_not_set_membership_exirates,
                            item.premiumUntil
                        ).toHtmlSpanned()
                        val expiresIn = binder.formatQuantity(
                            R.string.auto_prolongation_not_set_membership_exirates_for,
                            remainingDays
                        )
                        if (expiresLater) expiresOn else expiresIn
                    }

                    is ProfileHeader.PaidRenewal ->
                        ctx.getString(R.string.with_auto_prolongation_active, item.recurrentPaymentDate)
                }
                binding.additionalInfo.text = additionalText

                val updateButton = binding.updateMembershipButton
                when (item) {
                    is ProfileHeader.Free -> {
                        // Each header subtype shows the update button with its own label and its
                        // own listener class and number. This branch switches on auto
                        // prolongation.
                        updateButton.visibility = View.VISIBLE
                        updateButton.text = ctx.getString(R.string.switch_on_auto_prolongation)
                        updateButton.setOnClickListener(AuthDispatchingClickListener(binder, 2))
                    }

                    is ProfileHeader.Inactive -> {
                        // Inactive headers get the activate-again label and a
                        // MultiActionClickListener.
                        updateButton.visibility = View.VISIBLE
                        updateButton.text = ctx.getString(R.string.activate_again)
                        updateButton.setOnClickListener(MultiActionClickListener(binder, 8))
                    }

                    is ProfileHeader.PaidNoRenewal -> {
                        // Paid headers without renewal get the prolong label and an
                        // ActionDispatchClickListener.
                        updateButton.visibility = View.VISIBLE
                        updateButton.text = ctx.getString(R.string.prolong_membership)
                        updateButton.setOnClickListener(ActionDispatchClickListener(binder, 10))
                    }

                    is ProfileHeader.PaidRenewal -> {
                        // The switch label offers the other period: monthly members see the switch
                        // to yearly, yearly members see the switch to monthly, and NONE gives an
                        // empty label.
                        val switchLabel = when (item.membershipType) {
                            MembershipModel.MONTHLY -> ctx.getString(R.string.switch_to_yearly_membership)
                            MembershipModel.YEARLY -> ctx.getString(R.string.switch_to_monthly_membership)
                            MembershipModel.NONE -> ""
                        }
                        // When canSwitchMembership is false, null is passed, so setTextOrHide
                        // hides the button for this item.
                        updateButton.setTextOrHide(if (item.canSwitchMembership) switchLabel else null)
                        // The listener is set whether or not the button is shown.
                        updateButton.setOnClickListener(QrDispatchingClickListener(binder, 14))
                    }
                }

                val purchaseButton = binding.purchaseVoucherButton
                purchaseButton.visibility = if (item.isActive) View.VISIBLE else View.GONE
                purchaseButton.setOnClickListener(ClickActionListener(binder, 7))

                val changeCardButton = binding.changeCardButton
                val isPaidRenewal = item is ProfileHeader.PaidRenewal
                var cardLabel: String? = null
                val cardInfo = (item as? ProfileHeader.PaidRenewal)?.cardInfo
                if (cardInfo != null) {
                    // Empty card numbers become null. The expiration is formatted with the MM/yy
                    // pattern, and an empty result also becomes null.
                    val number = cardInfo.number.takeIf { it.isNotEmpty() }
                    val expiration = formatDate("MM/yy", cardInfo.expiration).takeIf { it.isNotEmpty() }
                    // Null parts are dropped before joining with a space. With both parts the text
                    // is the number followed by the expiration in parentheses, with one part only
                    // that part is used, and with neither the text is empty.
                    val cardText = listOf(number, expiration?.let { "($it)" })
                        .filterNotNull()
                        .joinToString(" ")
                    // A no-break space joins the change-card label to the card text, so the two
                    // are not split across lines. cardLabel stays null for every header other than
                    // PaidRenewal with card info, which hides the button.
                    cardLabel = ctx.getString(R.string.change_payment_card) + "\u00A0" + cardText
                }
                changeCardButton.setTextOrHide(cardLabel)
                changeCardButton.setOnClickListener(AddressDispatchingClickListener(binder, 10))

                val cancelButton = binding.cancelMembershipButton
                cancelButton.visibility = if (isPaidRenewal) View.VISIBLE else View.GONE
                cancelButton.setOnClickListener(SwitchClickListener(binder, 12))
            }
        )

        // This section renders the gift box card in one of two states, an offer with order slots
        // or a done state with a reward banner. The footer is filled in both states.
        val giftHolder = BindingViewHolderFactory(
            sectionType = ProfileSectionType.GIFT_BOX,
            inflate = inflate@{ inflater: LayoutInflater, parent: ViewGroup ->
                val view = inflater.inflate(R.layout.list_item_gift_box, parent, false)
                var missingId = R.id.activateMembershipButton
                val activateMembershipButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                if (activateMembershipButton != null) {
                    missingId = R.id.footer
                    val footer = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (footer != null) {
                        missingId = R.id.giftBanner
                        val giftBanner = ViewBindings.findChildViewById<GiftBoxBannerView>(view, missingId)
                        if (giftBanner != null) {
                            missingId = R.id.giftOrdersContainer
                            val ordersRoot = ViewBindings.findChildViewById<View>(view, missingId)
                            if (ordersRoot != null) {
                                // Children of the included orders container are looked up inside
                                // ordersRoot. missingChildId tracks them separately, so the throw
                                // below reports the nested id against ordersRoot's resources.
                                var missingChildId = R.id.imageView
                                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(ordersRoot, missingChildId)
                                if (imageView != null) {
                                    missingChildId = R.id.ordersContainer
                                    val ordersContainer =
                                        ViewBindings.findChildViewById<LinearLayout>(ordersRoot, missingChildId)
                                    if (ordersContainer != null) {
                                        // The included layout's root and its two children are
                                        // wrapped in their own binding, which GiftBoxBinding holds
                                        // as giftOrdersContainer.
                                        val giftOrdersContainer =
                                            ImageTextBinding(ordersRoot as ConstraintLayout, imageView, ordersContainer)
                                        missingId = R.id.groupGiftDone
                                        val groupGiftDone = ViewBindings.findChildViewById<Group>(view, missingId)
                                        if (groupGiftDone != null) {
                                            missingId = R.id.title
                                            val title = ViewBindings.findChildViewById<TextView>(view, missingId)
                                            if (title != null) {
                                                return@inflate GiftBoxBinding(
                                                    view as MaterialCardView,
                                                    activateMembershipButton,
                                                    footer,
                                                    giftBanner,
                                                    giftOrdersContainer,
                                                    groupGiftDone,
                                                    title
                                                )
                                            }
                                        }
                                        // This throw is reached when groupGiftDone or title is
                                        // missing, and missingId names which one.
                                        throw NullPointerException(
                                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                        )
                                    }
                                }
                                // This throw is reached when a child of the included orders
                                // container is missing.
                                throw NullPointerException(
                                    "Missing required view with ID: " +
                                        ordersRoot.resources.getResourceName(missingChildId)
                                )
                            }
                        }
                    }
                }
                // This throw covers the first four top-level lookups.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            },
            bind = { binding: GiftBoxBinding, item: GiftBoxVo, _, _ ->
                val ctx = binder.context
                binding.run {
                    // The two GiftBoxVo subtypes switch which parts of the card are visible.
                    when (item) {
                        is GiftBoxVo.GiftBoxVoOffer -> {
                            val salutation = item.userSalutation
                            val quantity = item.ordersTotal
                            // A non-empty salutation selects the personalized title with the
                            // salutation and the order total. Otherwise the general title uses the
                            // total alone.
                            title.text = when {
                                salutation.isNotEmpty() -> ctx.getString(
                                    R.string.gift_box_title_offer_personalized,
                                    salutation,
                                    quantity
                                )

                                else -> ctx.getString(R.string.gift_box_title_offer_general, quantity)
                            }
                            // The offer state hides the done group and shows the order slots.
                            groupGiftDone.visibility = View.GONE
                            giftOrdersContainer.root.visibility = View.VISIBLE
                            val ordersContainer = giftOrdersContainer.ordersContainer
                            // The orders still needed are the total minus the orders done. For
                            // example, 5 total with 3 done gives 2 needed. The total also sets how
                            // many order slots are drawn.
                            val doneItemsCount = item.orders
                            // GiftBoxOrderAdapter receives the container, the total and the
                            // remaining count computed above.
                            ordersContainer.setOrderCount(
                                quantity,
                                GiftBoxOrderAdapter(ordersContainer, quantity, quantity - doneItemsCount)
                            )
                        }

                        is GiftBoxVo.GiftBoxVoDone -> {
                            // The done state shows the done group and hides the order slots. The
                            // reward is rendered as HTML inside the banner, and the activate
                            // button gets its listener only in this state.
                            title.setText(R.string.gift_box_title_done)
                            groupGiftDone.visibility = View.VISIBLE
                            giftOrdersContainer.root.visibility = View.GONE
                            giftBanner.setText(item.reward.toHtmlSpanned())
                            giftBanner.setIcon(R.drawable.ic_gift_box)
                            giftBanner.setBackground(R.drawable.bg_rectangle_yellow_20_rounded)
                            activateMembershipButton.setOnClickListener(HomeSectionClickListener(binder, 12))
                        }
                    }
                    // The footer is formatted for both gift box states from item.remainingDays.
                    footer.setTextOrHide(binder.formatQuantity(R.string.gift_box_footer, item.remainingDays))
                }
            }
        )

        // This section renders the benefits card. Its bind step shows the title and a "tried on"
        // line in which only the percentage is styled by a text appearance span. It also sets the
        // progress bar to the same percentage and submits the item's benefit list into the nested
        // adapter.
        val benefitsHolder = BindingViewHolderFactory(
            sectionType = ProfileSectionType.PROFILE_BENEFITS,
            inflate = inflate@{ inflater: LayoutInflater, parent: ViewGroup ->
                val view = inflater.inflate(R.layout.list_item_profile_benefits, parent, false)
                var missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                if (recyclerView != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (title != null) {
                        missingId = R.id.triedPercentage
                        val triedPercentage = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (triedPercentage != null) {
                            missingId = R.id.triedProgressBar
                            val triedProgressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId)
                            if (triedProgressBar != null) {
                                val binding = BenefitsBinding(
                                    view as ConstraintLayout,
                                    recyclerView,
                                    title,
                                    triedPercentage,
                                    triedProgressBar
                                )
                                // The shared nested adapter is attached at inflate time, and bind
                                // later reaches it again through recyclerView.adapter.
                                recyclerView.adapter = benefitsAdapter
                                // The spacing decoration is added once per inflated card, so
                                // rebinding a recycled card does not stack decorations.
                                recyclerView.addItemDecoration(
                                    SpacingMapFactory.createSpacingMapByType(
                                        ProfileSectionType.values(),
                                        recyclerView.context
                                    )
                                )
                                return@inflate binding
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            },
            bind = { binding: BenefitsBinding, item: ProfileBenefitsVo, _, _ ->
                binding.title.setTextOrHide(item.title)
                val percentage = item.percentage
                val ctx = binder.context
                val percentageText = StringSpanWrapper(
                    "$percentage%",
                    TextAppearanceSpan(ctx, R.style.Premium_Custom_TextAppearance_Body_M_Semibold_Green)
                )
                val triedText = ctx.getString(R.string.tried_on, percentageText.text)
                binding.triedPercentage.text = triedText.applyWrapperSpans(percentageText)
                binding.triedProgressBar.progress = percentage
                (binding.recyclerView.adapter as? ItemIdAdapter)?.submitItems(item.items)
            }
        )

        // This section renders the savings card. Its bind step shows the total, discount and
        // delivery cards only when totalSaved is above 0.0, so a total of 0.0 hides all three
        // while 12.5 shows them. Each amount is formatted with the item's currency. The
        // limitations card and bottom note follow the rule at the visibility check below.
        val savingsHolder = BindingViewHolderFactory(
            sectionType = ProfileSectionType.PROFILE_SAVINGS,
            inflate = inflate@{ inflater: LayoutInflater, parent: ViewGroup ->
                val view = inflater.inflate(R.layout.list_item_profile_savings, parent, false)
                var missingId = R.id.bottomNote
                val bottomNote = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                if (bottomNote != null) {
                    missingId = R.id.limitations
                    val limitationsRoot = ViewBindings.findChildViewById<View>(view, missingId)
                    if (limitationsRoot != null) {
                        var missingChildId = R.id.freeExpressDeliveryPart
                        val freeExpressView = ViewBindings.findChildViewById<View>(limitationsRoot, missingChildId)
                        if (freeExpressView != null) {
                            // The checkbox group binding is created by its own bind call on the
                            // found child view.
                            val freeExpressDeliveryPart = CheckboxGroupBinding.bind(freeExpressView)
                            missingChildId = R.id.limitlessOrderPart
                            val limitlessView = ViewBindings.findChildViewById<View>(limitationsRoot, missingChildId)
                            if (limitlessView != null) {
                                val limitlessOrderPart = CheckboxGroupBinding.bind(limitlessView)
                                missingChildId = R.id.titleFreeExpressDelivery
                                val titleFreeExpressDelivery =
                                    ViewBindings.findChildViewById<MaterialTextView>(limitationsRoot, missingChildId)
                                if (titleFreeExpressDelivery != null) {
                                    missingChildId = R.id.titleLimitlessOrder
                                    val titleLimitlessOrder =
                                        ViewBindings.findChildViewById<MaterialTextView>(limitationsRoot, missingChildId)
                                    if (titleLimitlessOrder != null) {
                                        val limitations = LimitationsBinding(
                                            limitationsRoot as MaterialCardView,
                                            freeExpressDeliveryPart,
                                            limitlessOrderPart,
                                            titleFreeExpressDelivery,
                                            titleLimitlessOrder
                                        )
                                        // After the limitations card is bound, the lookups return
                                        // to the top-level view, and missingId again names the id
                                        // being checked.
                                        missingId = R.id.savingsBarrier
                                        if (ViewBindings.findChildViewById<Barrier>(view, missingId) != null) {
                                            missingId = R.id.savingsDeliveryFees
                                            val deliveryFeesView = ViewBindings.findChildViewById<View>(view, missingId)
                                            if (deliveryFeesView != null) {
                                                // The delivery fees card is built by
                                                // CardItemBinding.bind on the found view.
                                                val savingsDeliveryFees = CardItemBinding.bind(deliveryFeesView)
                                                missingId = R.id.savingsPrivateBrands
                                                val privateBrandsView =
                                                    ViewBindings.findChildViewById<View>(view, missingId)
                                                if (privateBrandsView != null) {
                                                    // The private brands card is built the same way.
                                                    val savingsPrivateBrands = CardItemBinding.bind(privateBrandsView)
                                                    missingId = R.id.savingsTotal
                                                    val totalView = ViewBindings.findChildViewById<View>(view, missingId)
                                                    if (totalView != null) {
                                                        // The amount, image and title of the total card are
                                                        // looked up inside totalView, not inside the
                                                        // top-level view.
                                                        missingId = R.id.amount
                                                        val amount =
                                                            ViewBindings.findChildViewById<TextView>(totalView, missingId)
                                                        if (amount != null) {
                                                            missingId = R.id.image
                                                            val image = ViewBindings.findChildViewById<AppCompatImageView>(
                                                                totalView,
                                                                missingId
                                                            )
                                                            if (image != null) {
                                                                missingId = R.id.title
                                                                val totalTitle =
                                                                    ViewBindings.findChildViewById<TextView>(totalView, missingId)
                                                                if (totalTitle != null) {
                                                                    // The total card is wrapped in a PaymentCardBinding
                                                                    // made from its root and three children.
                                                                    val savingsTotal = PaymentCardBinding(
                                                                        totalView as MaterialCardView,
                                                                        amount,
                                                                        image,
                                                                        totalTitle
                                                                    )
                                                                    // The top-level title is only checked for presence
                                                                    // and is not stored in the binding.
                                                                    if (ViewBindings.findChildViewById<TextView>(
                                                                            view,
                                                                            R.id.title
                                                                        ) != null
                                                                    ) {
                                                                        // The savings section's binding type is
                                                                        // HeaderBinding, and the bind lambda reads its
                                                                        // limitations, bottom note and three cards.
                                                                        return@inflate HeaderBinding(
                                                                            view as ConstraintLayout,
                                                                            bottomNote,
                                                                            limitations,
                                                                            savingsDeliveryFees,
                                                                            savingsPrivateBrands,
                                                                            savingsTotal
                                                                        )
                                                                    }
                                                                    // This throw is reached when the top-level title is
                                                                    // missing.
                                                                    throw NullPointerException(
                                                                        "Missing required view with ID: " +
                                                                            view.resources.getResourceName(missingId)
                                                                    )
                                                                }
                                                            }
                                                        }
                                                        // This throw is reached when a child of the total
                                                        // card is missing.
                                                        throw NullPointerException(
                                                            "Missing required view with ID: " +
                                                                totalView.resources.getResourceName(missingId)
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        // This throw covers the barrier and the three card
                                        // lookups.
                                        throw NullPointerException(
                                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                        )
                                    }
                                }
                            }
                        }
                        // This throw is reached when a child of the limitations card is missing.
                        throw NullPointerException(
                            "Missing required view with ID: " +
                                limitationsRoot.resources.getResourceName(missingChildId)
                        )
                    }
                }
                // This throw is reached when bottomNote or the limitations card itself is missing.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            },
            bind = { binding: HeaderBinding, item: SavingsVo, _, _ ->
                val totalSaved = item.totalSaved
                val hasSavings = totalSaved > 0.0
                val savingsTotal = binding.savingsTotal
                savingsTotal.root.visibility = if (hasSavings) View.VISIBLE else View.GONE
                savingsTotal.title.setText(R.string.total_saved_thanks_to_premium)
                val currency = item.currency
                savingsTotal.amount.text = formatPrice(totalSaved, currency)

                val privateBrands = binding.savingsPrivateBrands
                privateBrands.root.visibility = if (hasSavings) View.VISIBLE else View.GONE
                privateBrands.title.setText(R.string.for_discounts)
                privateBrands.amount.text = formatPrice(item.discountsSaved, currency)

                val deliveryFees = binding.savingsDeliveryFees
                deliveryFees.root.visibility = if (hasSavings) View.VISIBLE else View.GONE
                deliveryFees.title.setText(R.string.for_delivery)
                deliveryFees.amount.text = formatPrice(item.deliverySaved, currency)

                val freeExpressDelivery = item.freeExpressDelivery
                val freeExpressEnabled = freeExpressDelivery.enabled
                val limitlessOrder = item.limitlessOrder
                val limitlessEnabled = limitlessOrder.enabled
                val limitations = binding.limitations
                if (!item.hideLimitations && (freeExpressEnabled || limitlessEnabled)) {
                    // The limitations card and bottom note appear only if hideLimitations is false
                    // and at least one of the two limitations is enabled. For example, with free
                    // express enabled and limitless disabled, the card shows but the limitless
                    // part and its title are gone.
                    limitations.root.visibility = View.VISIBLE
                    binding.bottomNote.visibility = View.VISIBLE
                    val limitlessPart = limitations.limitlessOrderPart
                    limitlessPart.root.visibility = if (limitlessEnabled) View.VISIBLE else View.GONE
                    val titleLimitlessOrder = limitations.titleLimitlessOrder
                    titleLimitlessOrder.visibility = if (limitlessEnabled) View.VISIBLE else View.GONE
                    val ctx = binder.context
                    limitlessPart.title.text = resolveText(ctx, limitlessOrder.description)
                    // The checkbox container must be a LinearLayout. setOrderCount draws
                    // limitlessOrder.count checkboxes through CheckboxItemFactory, which gets the
                    // container and the limitation data.
                    val limitlessCheckboxes = limitlessPart.checkboxesContainer as LinearLayout
                    limitlessCheckboxes.setOrderCount(
                        limitlessOrder.count,
                        CheckboxItemFactory(limitlessCheckboxes, limitlessOrder)
                    )
                    // The minimal order price is formatted with its own currency, which can differ
                    // from the savings currency used above.
                    val minimalPrice = item.minimalOrderPrice
                    // The localized string is used as a Java format pattern, and the formatted
                    // price is its only argument.
                    titleLimitlessOrder.text = ctx.getString(R.string.profile_order_without_minimal_price)
                        .format(formatPrice(minimalPrice.amount, minimalPrice.currency))

                    // The free express part mirrors the limitless part: visibility from its
                    // enabled flag, a resolved description, and one checkbox per counted order.
                    val freeExpressPart = limitations.freeExpressDeliveryPart
                    freeExpressPart.root.visibility = if (freeExpressEnabled) View.VISIBLE else View.GONE
                    limitations.titleFreeExpressDelivery.visibility =
                        if (freeExpressEnabled) View.VISIBLE else View.GONE
                    freeExpressPart.title.text = resolveText(ctx, freeExpressDelivery.description)
                    val freeExpressCheckboxes = freeExpressPart.checkboxesContainer as LinearLayout
                    freeExpressCheckboxes.setOrderCount(
                        freeExpressDelivery.count,
                        CheckboxItemFactory(freeExpressCheckboxes, freeExpressDelivery)
                    )
                } else {
                    // When neither limitation is to be shown, both views are hidden through
                    // hideView.
                    limitations.root.hideView()
                    binding.bottomNote.hideView()
                }
            }
        )

        // This section renders a premium deal card. Its bind step sets view tags that contain the
        // deal id, shows the title, the HTML content and the button label, gives the button a
        // CartMenuClickListener with the binder and the item, and submits the deal's products to
        // the nested product adapter.
        val dealHolder = BindingViewHolderFactory(
            sectionType = ProfileSectionType.PROFILE_PREMIUM_DEAL,
            inflate = inflate@{ inflater: LayoutInflater, parent: ViewGroup ->
                val view = inflater.inflate(R.layout.list_item_profile_deal, parent, false)
                var missingId = R.id.button
                val button = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                if (button != null) {
                    missingId = R.id.content
                    val content = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (content != null) {
                        missingId = R.id.icon
                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) != null) {
                            missingId = R.id.recycler
                            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                            if (recycler != null) {
                                missingId = R.id.title
                                val title = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                                if (title != null) {
                                    missingId = R.id.tittleBarrier
                                    if (ViewBindings.findChildViewById<Barrier>(view, missingId) != null) {
                                        val binding = PremiumDealBinding(
                                            view as ConstraintLayout,
                                            button,
                                            content,
                                            recycler,
                                            title
                                        )
                                        // The divider decoration is added once per inflated card,
                                        // with spacing taken from the dimension resource.
                                        recycler.addItemDecoration(
                                            DividerDecoration(
                                                recycler.context,
                                                0,
                                                R.dimen.ds_recycler_item_spacing_8dp
                                            )
                                        )
                                        // The nested adapter gets this fragment in three argument
                                        // positions and null in one. Product events from the list
                                        // therefore arrive in the HomepageListener overrides
                                        // below, such as loadProduct, showDialog, openDetail and
                                        // openSheet.
                                        recycler.adapter = ProductStoryAdapter(
                                            this@PremiumProfileFragment,
                                            this@PremiumProfileFragment,
                                            null,
                                            this@PremiumProfileFragment
                                        )
                                        return@inflate binding
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            },
            bind = { binding: PremiumDealBinding, item: PremiumDealVo, _, _ ->
                val dealId = item.id
                viewTag("premiumDealsWrapper$dealId")
                binding.title.setTextOrHide(item.title)
                binding.content.setTextOrHide(item.content.toHtmlSpanned())
                val button = binding.button
                button.setTextOrHide(item.label)
                viewTag("premiumDealsButton$dealId")
                button.setOnClickListener(CartMenuClickListener(6, binder, item))
                (binding.recycler.adapter as? ProductStoryAdapter)?.submitList(item.products)
            }
        )

        // All five sections are registered on the top-level adapter, so profile items of any of
        // these five types can be submitted together.
        contentAdapter.setSections(
            arrayOf<SectionAdapter.Section<*, *>>(
                headerHolder,
                giftHolder,
                benefitsHolder,
                savingsHolder,
                dealHolder
            )
        )
        // The binding must be set by onCreateView before this point, because the `!!` throws
        // otherwise.
        val recycler = binding!!.recycler
        recycler.adapter = contentAdapter
        // The decoration goes on the recycler of the current view, so a recreated view gets a
        // fresh recycler with one decoration.
        recycler.addItemDecoration(
            SpacingMapFactory.createSpacingMapByType(
                ProfileSectionType.values(),
                recycler.context
            )
        )
        // The observation is tied to viewLifecycleOwner, so it stops when the view is destroyed
        // and is registered again with each new view.
        viewModel.profileState.observe(viewLifecycleOwner, ::updateAdapterData)
    }

    /**
     * Each profile state moves the screen between loading, content and leaving. The progress
     * indicator is added while processing and removed on both success and error.
     */
    private fun updateAdapterData(resource: Resource<*>) {
        when (resource) {
            is Resource.Error -> {
                // An error removes the indicator, shows a toast and then triggers a back press, so
                // the user leaves the screen after a failed load.
                ProgressIndicatorHelper.removeProgressIndicator(binding!!.root)
                showErrorToast(resource, requireContext())
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            is Resource.Processing ->
                ProgressIndicatorHelper.addProgressIndicator(requireContext(), binding!!.root)

            is Resource.Success -> {
                ProgressIndicatorHelper.removeProgressIndicator(binding!!.root)
                // The data is cast unchecked to a list and may be null. It is passed to the
                // adapter without a type check.
                contentAdapter.submitItems(resource.data as List<Any>?)
            }
        }
    }

    /**
     * The call is forwarded as a premium click to clickListener and does not touch any loading
     * view.
     */
    override fun showLoader() {
        clickListener.onPremiumClick()
    }

    /**
     * The card change is recorded in analytics first. A new LiveData from changeCard is then
     * observed, so each call starts its own request and its own observation.
     */
    override fun hideLoader() {
        AnalyticsTracker.trackPremiumAddPaymentInfo(PremiumEventType.CHANGE_CARD_PREMIUM)
        viewModel.changeCard().observe(viewLifecycleOwner, ::onPayMethod)
    }

    /**
     * Results of the card change request drive the progress indicator. On success the data must be
     * a BundleRepository or null, and null data starts nothing.
     */
    private fun onPayMethod(resource: Resource<*>) {
        when (resource) {
            is Resource.Error -> {
                ProgressIndicatorHelper.removeProgressIndicator(binding!!.root)
                // On error the indicator is removed and the failure appears as a snackbar on the
                // root, while the user stays on this screen.
                showErrorSnackbar(resource, binding!!.root)
            }

            is Resource.Processing ->
                ProgressIndicatorHelper.addProgressIndicator(requireContext(), binding!!.root)

            is Resource.Success -> {
                ProgressIndicatorHelper.removeProgressIndicator(binding!!.root)
                (resource.data as BundleRepository?)?.let(adyenHandler::start)
            }
        }
    }

    /**
     * Opens the membership screen in the CANCEL state.
     */
    override fun showPremiumDetails() {
        findNavController().navigate(MembershipFragmentDirections.actionToMembership(MembershipState.CANCEL))
    }

    /**
     * Opens the membership screen in the PAID_ACTIVATION state.
     */
    override fun showEmptyState() {
        findNavController().navigate(MembershipFragmentDirections.actionToMembership(MembershipState.PAID_ACTIVATION))
    }

    /**
     * The quantity data is copied with the premium cart source and the premium profile screen id,
     * then mapped to a DTO. The caller's object is left unchanged.
     */
    override fun onItemSelected(item: ProductQuantityData) {
        clickListener.addToCart(
            CartMapper.toDto(item.copy(cartSource = CartSource.Premium, screenId = ScreenId.PremiumProfile))
        )
    }

    /**
     * The link is forwarded to clickListener as it is.
     */
    override fun openLink(link: String) {
        clickListener.openLink(link)
    }

    override fun onSectionRefresh() {
        // do not perform any actions
    }

    /**
     * Opens the membership screen in the ACTIVATION state.
     */
    override fun close() {
        findNavController().navigate(MembershipFragmentDirections.actionToMembership(MembershipState.ACTIVATION))
    }

    /**
     * The text, which may be null, is passed to clickListener.openLink and is not shown as a
     * message here.
     */
    override fun showMessage(text: String?) {
        clickListener.openLink(text)
    }

    /**
     * Opens the membership screen in the CHANGE state.
     */
    override fun refresh() {
        findNavController().navigate(MembershipFragmentDirections.actionToMembership(MembershipState.CHANGE))
    }

    /**
     * The product id, price id and count from the remove data are passed to the view model to
     * lower the product's count in the cart.
     */
    override fun openSheet(item: ProductRemoveData) {
        viewModel.decreaseProductCount(item.productId, item.priceId, item.count)
    }

    override fun updateQuantity(productId: Long, item: ProductAction?, increase: Boolean) {
        // Not implemented in premium profile
    }

    /**
     * Inflates the screen layout and checks its two required children in order. On success the
     * binding is stored before its root is returned. A missing child throws and names its id,
     * following the same lookup pattern as the section factories.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.screen_premium_profile, container, false)
        var missingId = R.id.recycler
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
        if (recycler != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, missingId)
            if (toolbar != null) {
                // Assigning binding here is what lets onViewCreated, onViewReady and the result
                // handlers use binding!! afterwards.
                return ToolbarBinding(view as ConstraintLayout, recycler, toolbar).also { binding = it }.root
            }
        }
        // The message names whichever of recycler or toolbar was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Only the binding is dropped. contentAdapter and benefitsAdapter remain fragment properties
     * and keep their sections and submitted items.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // binding is cleared when the view is destroyed, and the `!!` accesses above assume they
        // run before this point.
        binding = null
    }

    /**
     * In the fragment lifecycle this runs after onDestroyView, so binding is usually already null
     * here.
     */
    override fun onDestroy() {
        super.onDestroy()
        // binding is also cleared here, and the `!!` accesses above assume they run before this
        // point.
        binding = null
    }

    /**
     * Sets up the toolbar once the view exists, and reads binding!!, so onCreateView must have
     * stored it.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The stored toolbar is cast to MaterialToolbar before it is wired to navigation.
        val toolbar = binding!!.toolbar as MaterialToolbar
        // An empty set of top-level destinations means no destination counts as top level, so the
        // toolbar shows Up. When navigateUp fails, the fallback triggers a back press and returns
        // true to mark the event as handled.
        toolbar.setupWithNavController(
            findNavController(),
            AppBarConfiguration(
                emptySet(),
                fallbackOnNavigateUpListener = {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    true
                }
            )
        )
        // The toolbar title is the localized landing title after replaceBrandNames has been
        // applied to it.
        toolbar.title = getString(R.string.landing_toolbar_title).replaceBrandNames()
    }

    /**
     * Loads one product for the nested deal list. The use case result is collected into LiveData
     * within the view model's coroutine context, and each Resource keeps its state while its data
     * becomes ProductViewData through toProductViewData(null). An Error also keeps its source,
     * message and type, and null data stays null in every state.
     */
    override fun loadProduct(info: ProductInfo): LiveData<Resource<ProductViewData>> {
        val productId = info.productId
        return viewModel.productsUseCase.getProduct(productId, listType = "normal")
            .asLiveData(viewModel.viewModelScope.coroutineContext)
            .map { productRes: Resource<ProductListData> ->
                when (productRes) {
                    is Resource.Success -> Resource.Success(productRes.data?.toProductViewData(null))
                    is Resource.Processing -> Resource.Processing(productRes.data?.toProductViewData(null))
                    is Resource.Error -> Resource.Error(
                        productRes.source,
                        productRes.message,
                        productRes.data?.toProductViewData(null),
                        productRes.type
                    )
                }
            }
    }

    /**
     * Opens product detail through clickListener, using the product and price ids.
     */
    override fun showDialog(item: ProductClickData) {
        clickListener.openProductDetail(item.productId, item.priceId)
    }

    /**
     * The product id, price id and count are passed to the view model to raise the product's count
     * in the cart.
     */
    override fun openDetail(item: ProductAddData) {
        viewModel.increaseProductCount(item.productId, item.priceId, item.count)
    }

    override fun onProductSelected(productId: Long, item: ProductAction?) {
        // Not implemented in premium profile
    }

    /**
     * Only the product id is forwarded, and clickListener opens that product.
     */
    override fun onProductRemoved(productId: Long) {
        clickListener.openProduct(productId)
    }
}

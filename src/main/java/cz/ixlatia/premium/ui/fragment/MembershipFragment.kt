/*
 * Shows a premium membership screen whose rows, bottom buttons and outcome depend on the
 * MembershipState taken from the navigation arguments: activation, paid activation, cancellation
 * or a change of plan. The fragment builds its view binding by hand, registers row delegates on
 * three adapters (the main list plus nested adapters for option cards and announcements), then
 * observes the view model. Loaded state becomes rows and a state-specific button row, and one-shot
 * events either start payment or leave the screen. Paid flows go through observePaymentMethods,
 * which fetches payment data and hands it to a DropInLauncher whose callback records analytics and
 * navigates to the result screen. Option taps and link taps come back through the
 * PremiumBinderListener methods, which feed the view model's selected type or open content.
 */
package cz.ixlatia.premium.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.n_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.sezamo.app.R
import cz.ixlatia.common.ClickableActionSpan
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.StringSpanWrapper
import cz.ixlatia.common.formatAmount
import cz.ixlatia.common.formatPrice
import cz.ixlatia.common.getCurrencySymbolByLocale
import cz.ixlatia.common.hideView
import cz.ixlatia.common.loadImage
import cz.ixlatia.common.replaceBrandNames
import cz.ixlatia.common.setTextOrHide
import cz.ixlatia.common.show
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.base.ToolbarNavFragment
import cz.ixlatia.framework.showErrorSnackbar
import cz.ixlatia.framework.showSnackbar
import cz.ixlatia.premium.service.PremiumAdyenService
import cz.ixlatia.premium.ui.PremiumAnnouncementView
import cz.ixlatia.premium.ui.binder.LinkClickAction
import cz.ixlatia.premium.ui.binder.PremiumBinderListener
import cz.ixlatia.premium.ui.binder.ProfitTextBinder
import cz.ixlatia.premium.ui.entity.MembershipResult
import cz.ixlatia.premium.ui.entity.MembershipState
import cz.ixlatia.premium.vm.MembershipViewModel
import app.list.BindingViewHolderFactory
import app.list.ItemIdAdapter
import app.analytics.AnalyticsTracker
import app.analytics.PremiumEventType
import app.ui.binding4.EcoBinding
import appbinding.PrimaryButtonItemBinding
import app.ui.binding4.SecondaryButtonItemBinding
import checkout.config.DropInLauncher
import app.landing.ActivationVo
import app.landing.BenefitVo
import app.landing.MembershipOption
import app.landing.MembershipOptions
import app.landing.Note
import app.landing.PremiumAnnouncementVo
import app.landing.PremiumAnnouncements
import landing.StatsItem
import lists.ItemAdapter
import membership.MembershipData
import membership.MembershipModel
import app.ui.binding.AnnouncementBinding
import app.ui.binding.ItemBenefitSecondaryBinding
import premiumbinding.MembershipOptionBinding
import app.ui.binding.NestedListBinding
import app.ui.binding.NoteBinding
import premiumbinding.TitleSubtitleBinding
import progress.hideProgress
import progress.showProgress
import app.sections.ArrowDividerDecoration
import app.sections.MembershipSectionType
import app.sections.SpacingMapFactory
import spans.applyWrapperSpanList
import spans.applyWrapperSpans
import androidx.viewbinding.ViewBindings
import androidx.annotation.StringRes
import navigation.ContentNavigationListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Acts as its own PremiumBinderListener: the ProfitTextBinder built in onViewReady holds this
 * fragment, so option taps land in showMembership and title requests in showTitle.
 */
class MembershipFragment : ToolbarNavFragment(), PremiumBinderListener {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access below assumes
     * the view exists, and an access outside that window throws.
     */
    var binding: EcoBinding? = null
    /**
     * The view model receives the membership state from the navigation arguments as its Koin
     * parameter; the arguments are read lazily, on the first access to viewModel.
     */
    private val viewModel: MembershipViewModel by viewModel {
        parametersOf(navArgs<MembershipFragmentArgs>().value.membershipState)
    }
    /**
     * Top-level rows of the screen (titles, benefits, notes, stats and the two nested-list rows);
     * it is attached to the main recycler in onViewReady.
     */
    private val optionsAdapter = ItemIdAdapter()
    /**
     * Individual membership option cards; it is attached to the nested recycler created for a
     * MEMBERSHIP_OPTIONS row, not to the main list.
     */
    private val optionsListAdapter = ItemIdAdapter()
    /**
     * Announcement banners, attached to the nested recycler of an ANNOUNCEMENTS row; like the
     * other two adapters it is a field of the fragment, so it outlives any single view.
     */
    private val announcementsAdapter = ItemIdAdapter()

    /**
     * Built as a field, during fragment construction, so the launcher exists before the fragment
     * starts; its callback receives only whether the payment succeeded.
     */
    private val paymentHandler = DropInLauncher(
        this,
        PremiumAdyenService::class.java
    ) { isSuccess: Boolean ->
        if (isSuccess) {
            // The purchase event follows the type selected in the view model: a null or NONE
            // selection counts as monthly, so only an explicit YEARLY selection records a yearly
            // purchase.
            AnalyticsTracker.trackPremiumPurchase(
                when (viewModel.selectedType.value ?: MembershipModel.NONE) {
                    MembershipModel.MONTHLY, MembershipModel.NONE -> PremiumEventType.MONTHLY_PREMIUM
                    MembershipModel.YEARLY -> PremiumEventType.YEARLY_PREMIUM
                }
            )
            // A successful payment leaves for the result screen that matches this fragment's
            // membership state.
            navigateAfterResult(this)
        } else {
            val message = getString(R.string.membership_payment_error)
            // A failed payment keeps the user on this screen with a snackbar over the current
            // view.
            showSnackbar(binding!!.root, message)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.screen_membership, container, false)
        // Each required child is looked up in order and missingId is advanced before each lookup,
        // so when one is absent the exception names the first missing ID; with all three present,
        // the binding is stored in the field before its root is returned.
        var missingId = R.id.buttonsContainer
        val buttonsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.buttonsContainer)
        if (buttonsContainer != null) {
            missingId = R.id.recycler
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
            if (recycler != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    return EcoBinding(view as ConstraintLayout, buttonsContainer, recycler, toolbar)
                        .also { binding = it }
                        .root
                }
            }
        }
        // Reached only when a required child is missing from the inflated layout; there is no
        // fallback view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Dropping the binding with the view keeps the destroyed hierarchy from being held by the
     * fragment, which can outlive its view on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume: the toolbar is wired to this fragment's NavController, then the up
        // indicator of the activity's support action bar becomes a close icon; a host that is not
        // an AppCompatActivity keeps its indicator.
        val toolbar = binding!!.toolbar
        setupToolbar(toolbar, androidx.navigation.fragment.NavHostFragment.findNavController(this), null)
        (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_ds_close_24)
    }

    /**
     * All delegates are registered before the main recycler gets its adapter and before the state
     * observer starts, so every row type has its delegate by the time items arrive. The binder
     * carries the context and this fragment as listener for the delegates.
     */
    override fun onViewReady() {
        val binder = ProfitTextBinder(requireContext(), this)
        binding!!.toolbar.title = getString(R.string.landing_toolbar_title).replaceBrandNames()

        // Option cards: each item's selected and enabled flags drive the card, and a tap sends its
        // type back through the binder's listener.
        optionsListAdapter.setDelegates(
            BindingViewHolderFactory(
                MembershipSectionType.MEMBERSHIP_OPTION,
                inflate@{ inflater: LayoutInflater, parent: ViewGroup ->
                    val membershipOptionView = inflater.inflate(R.layout.list_item_membership_option, parent, false)
                    // Same required-child check as onCreateView; the background view is only
                    // checked for presence and is not kept in the binding.
                    var missingId = R.id.background
                    if (ViewBindings.findChildViewById<View>(membershipOptionView, R.id.background) != null) {
                        missingId = R.id.note
                        val note = ViewBindings.findChildViewById<MaterialTextView>(membershipOptionView, R.id.note)
                        if (note != null) {
                            missingId = R.id.price
                            val price = ViewBindings.findChildViewById<MaterialTextView>(membershipOptionView, R.id.price)
                            if (price != null) {
                                missingId = R.id.saved
                                val saved = ViewBindings.findChildViewById<MaterialTextView>(membershipOptionView, R.id.saved)
                                if (saved != null) {
                                    missingId = R.id.type
                                    val type = ViewBindings.findChildViewById<MaterialTextView>(membershipOptionView, R.id.type)
                                    if (type != null) {
                                        return@inflate MembershipOptionBinding(
                                            membershipOptionView as ConstraintLayout,
                                            note,
                                            price,
                                            saved,
                                            type
                                        )
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " +
                            membershipOptionView.resources.getResourceName(missingId)
                    )
                },
                { viewBinding: MembershipOptionBinding, item: MembershipOption, _, _ ->
                    val context = binder.context

                    // Selection and enablement are set on the card root on every bind, so a
                    // recycled card does not keep another option's state.
                    viewBinding.layout.isSelected = item.selected
                    viewBinding.layout.isEnabled = item.enabled
                    // A tap calls showMembership on the binder's listener, this fragment, which
                    // publishes the type through viewModel.selectedType.
                    viewBinding.layout.setOnClickListener {
                        binder.listener.showMembership(item.membershipType)
                    }
                    // Types other than MONTHLY and YEARLY get an empty label.
                    viewBinding.type.text = when (item.membershipType) {
                        MembershipModel.MONTHLY -> context.getString(R.string.membership_monthly)
                        MembershipModel.YEARLY -> context.getString(R.string.membership_yearly)
                        else -> ""
                    }

                    // A null savedPrice sets null text; otherwise the saved amount is formatted
                    // with its currency into the membership_saved string.
                    viewBinding.saved.text = item.savedPrice?.run {
                        context.getString(
                            R.string.membership_saved,
                            formatPrice(amount, currency)
                        )
                    }

                    // Visibility depends only on the type: a yearly card shows the saved line even
                    // when savedPrice is null, and a monthly card never shows it.
                    viewBinding.saved.isVisible = item.membershipType == MembershipModel.YEARLY

                    // The price is built from two differently styled parts, the formatted amount
                    // and the locale's currency symbol, joined by one space; a missing price
                    // formats 0.0 and passes a null currency to the symbol lookup.
                    val priceParts = listOf(
                        StringSpanWrapper(
                            formatAmount(item.price?.amount ?: 0.0),
                            arrayOf<Any>(
                                TextAppearanceSpan(context, R.style.Premium_Custom_TextAppearance_Subtitle_M_Price)
                            )
                        ),
                        StringSpanWrapper(
                            getCurrencySymbolByLocale(item.price?.currency),
                            arrayOf<Any>(
                                TextAppearanceSpan(context, R.style.Premium_Custom_TextAppearance_Body_XS_Price)
                            )
                        )
                    )
                    // The joined string is passed together with both wrappers to
                    // applyWrapperSpanList, the step that attaches their text appearances.
                    viewBinding.price.text =
                        (priceParts[0].text + " " + priceParts[1].text).applyWrapperSpanList(priceParts)

                    // With noteVisible set, the note is derived from item.date: a monthly card
                    // shows that date as the next payment, a yearly card shows its price and the
                    // date one year later; otherwise the item's own label is used.
                    val noteText = if (item.noteVisible) {
                        val date = item.date
                        when (item.membershipType) {
                            // Both date branches format with the device locale's best pattern for
                            // day, month and year, so field order and separators follow the
                            // locale.
                            MembershipModel.MONTHLY -> context.getString(
                                R.string.membership_next_payment,
                                SimpleDateFormat(
                                    DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMyyyy"),
                                    Locale.getDefault()
                                ).format(Calendar.getInstance().apply { timeInMillis = date }.time)
                            )
                            MembershipModel.YEARLY -> context.getString(
                                R.string.membership_yearly_until,
                                formatPrice(item.price?.amount ?: 0.0, item.price?.currency),
                                Calendar.getInstance().run {
                                    // Calendar.add moves the year and keeps day and month,
                                    // clamping the day to the month's last day when the new year
                                    // lacks it; the result is copied into a fresh Calendar only to
                                    // be formatted.
                                    timeInMillis = date
                                    add(Calendar.YEAR, 1)
                                    val untilMillis = timeInMillis
                                    SimpleDateFormat(
                                        DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMyyyy"),
                                        Locale.getDefault()
                                    ).format(Calendar.getInstance().apply { timeInMillis = untilMillis }.time)
                                }
                            )
                            else -> ""
                        }
                    } else {
                        // The label is passed to setTextOrHide as is, null included.
                        item.label
                    }
                    viewBinding.note.setTextOrHide(noteText)
                }
            )
        )

        // Announcement banners: the layout root must itself be a PremiumAnnouncementView, since
        // the binding wraps the cast root and any other root type throws ClassCastException at
        // inflation.
        announcementsAdapter.setDelegates(
            BindingViewHolderFactory(
                MembershipSectionType.ANNOUNCEMENT,
                { inflater: LayoutInflater, parent: ViewGroup ->
                    val announcement = inflater.inflate(R.layout.list_item_gift_box_banner, parent, false)
                        ?: throw NullPointerException("rootView")
                    AnnouncementBinding(announcement as PremiumAnnouncementView)
                },
                { viewBinding: AnnouncementBinding, item: PremiumAnnouncementVo, _, _ ->
                    viewBinding.view.setText(item.text.toHtmlSpanned())
                    viewBinding.view.setIconUrl(item.icon)
                }
            )
        )

        // Rows of the main list, one delegate per MembershipSectionType handled here; the last two
        // delegates host the nested recyclers for option cards and announcements.
        optionsAdapter.setDelegates(
            BindingViewHolderFactory(
                MembershipSectionType.TITLE_SUBTITLE,
                inflate@{ inflater: LayoutInflater, parent: ViewGroup ->
                    val titleSubtitleView =
                        inflater.inflate(R.layout.list_item_membership_title_subtitle, parent, false)
                    // Same required-child check, for subtitle first and then title.
                    var missingId = R.id.subtitle
                    val subtitle = ViewBindings.findChildViewById<MaterialTextView>(titleSubtitleView, R.id.subtitle)
                    if (subtitle != null) {
                        missingId = R.id.title
                        val title = ViewBindings.findChildViewById<MaterialTextView>(titleSubtitleView, R.id.title)
                        if (title != null) {
                            return@inflate TitleSubtitleBinding(
                                titleSubtitleView as ConstraintLayout,
                                subtitle,
                                title
                            )
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " +
                            titleSubtitleView.resources.getResourceName(missingId)
                    )
                },
                { binding: TitleSubtitleBinding, item: ActivationVo, _, _ ->
                    val isActivation = item == ActivationVo.ActivationIdle
                    binding.run {
                        if (isActivation) {
                            title.setText(R.string.membership_activation_title)
                            subtitle.hideView()
                        } else {
                            val context = binder.context
                            when (item) {
                                is ActivationVo.PaidActivation -> {
                                    title.setText(R.string.membership_renew_title)
                                    // premiumUntil is inserted into the renew subtitle and then
                                    // made bold where it appears, through applyWrapperSpans with
                                    // the same wrapper.
                                    subtitle.text = StringSpanWrapper(
                                        item.premiumUntil,
                                        arrayOf<Any>(StyleSpan(Typeface.BOLD))
                                    ).run {
                                        context.getString(
                                            R.string.membership_renew_subtitle,
                                            text
                                        ).applyWrapperSpans(this)
                                    }
                                }
                                is ActivationVo.ActivationToggle -> {
                                    title.setText(R.string.membership_cancel_title)
                                    // An enabled toggle selects the subtitle variant with average
                                    // stats; a disabled one uses the plain cancel subtitle.
                                    subtitle.text = context.getString(
                                        if (item.enabled) {
                                            R.string.membership_cancel_subtitle_average_stats
                                        } else R.string.membership_cancel_subtitle
                                    )
                                }
                                is ActivationVo.ActivationPending -> {
                                    // Pending rows show only a title naming the type being
                                    // switched to; the subtitle is hidden and other types get an
                                    // empty title.
                                    subtitle.hideView()
                                    title.text = when (item.membershipType) {
                                        MembershipModel.MONTHLY -> context.getString(
                                            R.string.membership_switch_to_monthly_title
                                        )
                                        MembershipModel.YEARLY -> context.getString(
                                            R.string.membership_switch_to_early_title
                                        )
                                        else -> ""
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            ),
            BindingViewHolderFactory(
                MembershipSectionType.BENEFIT_PRIMARY,
                { inflater: LayoutInflater, parent: ViewGroup ->
                    ItemBenefitSecondaryBinding.inflate(inflater, parent)
                },
                { viewBinding: ItemBenefitSecondaryBinding, item: BenefitVo, _, _ ->
                    viewBinding.content.text = item.content
                    // Primary benefits reuse the secondary benefit layout; the icon is loaded at
                    // icon size.
                    viewBinding.image.loadImage(item.icon, ImageSize.ICON)
                }
            ),
            BindingViewHolderFactory(
                MembershipSectionType.BENEFIT_SECONDARY,
                { inflater: LayoutInflater, parent: ViewGroup ->
                    NoteBinding.inflate(inflater, parent)
                },
                { viewBinding: NoteBinding, item: BenefitVo, _, _ ->
                    viewBinding.content.text = item.content
                    // The note layout's image is made visible here, before the icon loads, because
                    // the same layout also serves NOTE rows, which never touch the image.
                    viewBinding.image.apply {
                        show()
                        loadImage(item.icon, ImageSize.ICON)
                    }
                }
            ),
            BindingViewHolderFactory(
                MembershipSectionType.NOTE,
                { inflater: LayoutInflater, parent: ViewGroup ->
                    NoteBinding.inflate(inflater, parent)
                },
                { viewBinding: NoteBinding, item: Note, _, _ ->
                    when (item) {
                        is Note.Agreements -> {
                            // LinkMovementMethod lets the clickable span receive taps; the
                            // clickable part is the separate agreements link string, and tapping
                            // it runs LinkClickAction with this note and the binder.
                            viewBinding.content.movementMethod = LinkMovementMethod.getInstance()
                            val note = binder.context.getString(R.string.membership_agreements_note)
                            val link = binder.context.getString(R.string.membership_agreements_note_link)
                            viewBinding.content.text = note.applyWrapperSpans(
                                StringSpanWrapper(
                                    link,
                                    arrayOf<Any>(ClickableActionSpan(LinkClickAction(item, binder)))
                                )
                            )
                        }
                    }
                }
            ),
            BindingViewHolderFactory(
                MembershipSectionType.STATS,
                { inflater: LayoutInflater, parent: ViewGroup ->
                    ItemBenefitSecondaryBinding.inflate(inflater, parent)
                },
                { viewBinding: ItemBenefitSecondaryBinding, item: StatsItem, _, _ ->
                    when (item) {
                        is StatsItem.Saved -> {
                            // Saved money and transport savings share one shape: the amount
                            // formatted without currency, then the locale's currency symbol as the
                            // unit.
                            binder.bind(
                                viewBinding,
                                R.drawable.img_stats_save,
                                formatAmount(item.amount),
                                getCurrencySymbolByLocale(item.currency),
                                R.string.membership_stats_save
                            )
                        }
                        is StatsItem.Time -> {
                            // Hours print with at most one decimal, so 1.75 shows as 1.8 and 2.0
                            // as 2, while the plural form uses the truncated integer, so 1.75
                            // picks the quantity-1 form.
                            binder.bind(
                                viewBinding,
                                R.drawable.img_stats_time,
                                DecimalFormat("0.#").format(item.savedTime),
                                binder.context.resources.getQuantityString(
                                    R.plurals.hours, item.savedTime.toInt()
                                ),
                                R.string.membership_stats_time
                            )
                        }
                        is StatsItem.Transport -> {
                            binder.bind(
                                viewBinding,
                                R.drawable.img_stats_transport,
                                formatAmount(item.amount),
                                getCurrencySymbolByLocale(item.currency),
                                R.string.membership_stats_transport
                            )
                        }
                        is StatsItem.Empty -> Unit
                    }
                }
            ),
            BindingViewHolderFactory(
                MembershipSectionType.MEMBERSHIP_OPTIONS,
                { inflater: LayoutInflater, parent: ViewGroup ->
                    NestedListBinding.inflate(inflater, parent).apply {
                        // Nested option list: the shared optionsListAdapter and the arrow divider
                        // are attached once, when the row's view is created, so rebinding does not
                        // stack decorations.
                        recycler.adapter = optionsListAdapter
                        recycler.addItemDecoration(ArrowDividerDecoration(recycler.context))
                    }
                },
                { binding: NestedListBinding, item: MembershipOptions, _, _ ->
                    binding.recycler.layoutManager = if (item is MembershipOptions.Horizontal) {
                        GridLayoutManager(2)
                    } else {
                        LinearLayoutManager(RecyclerView.VERTICAL)
                    }

                    // Items are submitted only when the attached adapter is an ItemAdapter.
                    val adapter = binding.recycler.adapter
                    if (adapter is ItemAdapter) {
                        adapter.submitItems(item.options)
                    }
                }
            ),
            BindingViewHolderFactory(
                MembershipSectionType.ANNOUNCEMENTS,
                { inflater: LayoutInflater, parent: ViewGroup ->
                    NestedListBinding.inflate(inflater, parent).apply {
                        // The nested announcement list gets the shared announcementsAdapter and a
                        // spacing decoration built from all section types, both once at creation.
                        recycler.adapter = announcementsAdapter
                        recycler.addItemDecoration(
                            SpacingMapFactory.createSpacingMap(
                                MembershipSectionType.values(),
                                recycler.context
                            )
                        )
                    }
                },
                { binding: NestedListBinding, item: PremiumAnnouncements, _, _ ->
                    when (item) {
                        is PremiumAnnouncements.CheckoutPremiumAnnouncements -> {
                            // Only CheckoutPremiumAnnouncements items are submitted; the
                            // announcements themselves are bound by the announcementsAdapter
                            // delegate.
                            val adapter = binding.recycler.adapter
                            if (adapter is ItemAdapter) {
                                adapter.submitItems(item.announcements)
                            }
                        }
                    }
                }
            )
        )

        // The main list gets the top-level adapter and a spacing decoration built from every
        // section type, once per view and after all delegates exist.
        binding!!.recycler.run {
            adapter = optionsAdapter
            addItemDecoration(SpacingMapFactory.createSpacingMap(MembershipSectionType.values(), context))
        }

        // All observers use the view lifecycle, so they stop with the view and are added again
        // when a new view is ready.
        viewModel.state.observe(viewLifecycleOwner, ::handleData)
        // Membership change results go to a MembershipResourceHandler created once per view with
        // this fragment.
        viewModel.membershipChange.observe(viewLifecycleOwner, MembershipResourceHandler(this)::invoke)
        // Payment requests and kept memberships arrive as one-shot events; handleIfNotHandled
        // keeps an event already handled, for example one redelivered to a new view, from starting
        // payment or navigating again.
        viewModel.paymentRequested.observe(viewLifecycleOwner) { event ->
            event.handleIfNotHandled { observePaymentMethods() }
        }
        viewModel.membershipKept.observe(viewLifecycleOwner) { event ->
            event.handleIfNotHandled { androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp() }
        }
    }

    /**
     * Renders a state resource: Success hides progress, submits the rows and rebuilds the bottom
     * buttons; Processing shows progress; Error hides it and shows the error.
     */
    private fun handleData(resource: Resource<MembershipData>) {
        when (resource) {
            is Resource.Success -> {
                hideProgress(binding!!.root)
                // Null data submits null and skips the buttons, so the previous button row stays
                // in place.
                optionsAdapter.submitItems(resource.data?.options)
                resource.data?.let { data ->
                    when (viewModel.membershipState) {
                        MembershipState.ACTIVATION -> {
                            val buttonsContainer = binding!!.buttonsContainer
                            setButtons(
                                buttonsContainer,
                                PrimaryButtonItemBinding.inflate(
                                    LayoutInflater.from(binding!!.buttonsContainer.context),
                                    binding!!.buttonsContainer
                                ).apply {
                                    button.setText(R.string.btn_activate)
                                    button.setOnClickListener {
                                        // The activate button asks the view model directly; this
                                        // path does not go through payment.
                                        viewModel.activateMembership()
                                    }
                                }
                            )
                        }
                        MembershipState.PAID_ACTIVATION -> {
                            val buttonsContainer = binding!!.buttonsContainer
                            setButtons(
                                buttonsContainer,
                                PrimaryButtonItemBinding.inflate(
                                    LayoutInflater.from(binding!!.buttonsContainer.context),
                                    binding!!.buttonsContainer
                                ).apply {
                                    button.setText(R.string.btn_proceed)
                                    button.setOnClickListener {
                                        // Paid activation starts the payment-method fetch straight
                                        // from the button rather than through the paymentRequested
                                        // event.
                                        observePaymentMethods()
                                    }
                                }
                            )
                        }
                        MembershipState.CANCEL -> {
                            val buttonsContainer = binding!!.buttonsContainer
                            setButtons(
                                buttonsContainer,
                                SecondaryButtonItemBinding.inflate(
                                    LayoutInflater.from(binding!!.buttonsContainer.context),
                                    binding!!.buttonsContainer
                                ).apply {
                                    // Argument order sets the on-screen order: keep (secondary,
                                    // keepMembership) first, then cancel (primary,
                                    // membershipChanged).
                                    button.setText(R.string.btn_keep)
                                    button.setOnClickListener {
                                        viewModel.keepMembership()
                                    }
                                },
                                PrimaryButtonItemBinding.inflate(
                                    LayoutInflater.from(binding!!.buttonsContainer.context),
                                    binding!!.buttonsContainer
                                ).apply {
                                    button.setText(R.string.btn_cancel)
                                    button.setOnClickListener {
                                        viewModel.membershipChanged()
                                    }
                                    textBelow.show()
                                    // The note under the cancel button shows validUntil in the
                                    // locale's day-month-year pattern, in bold within the
                                    // btn_cancel_note text.
                                    val cancelDate = StringSpanWrapper(
                                        SimpleDateFormat(
                                            DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMyyyy"),
                                            Locale.getDefault()
                                        ).format(Calendar.getInstance().apply { timeInMillis = data.validUntil }.time),
                                        arrayOf<Any>(StyleSpan(Typeface.BOLD))
                                    )
                                    textBelow.text = getString(
                                        R.string.btn_cancel_note,
                                        cancelDate.text
                                    ).applyWrapperSpans(cancelDate)
                                }
                            )
                        }
                        MembershipState.CHANGE -> {
                            val buttonsContainer = binding!!.buttonsContainer
                            // The keep button names the type opposite to data.membershipType and
                            // the switch button names data.membershipType itself; NONE leaves both
                            // labels empty.
                            val membershipType = data.membershipType
                            setButtons(
                                buttonsContainer,
                                SecondaryButtonItemBinding.inflate(
                                    LayoutInflater.from(binding!!.buttonsContainer.context),
                                    binding!!.buttonsContainer
                                ).apply {
                                    button.text = when (membershipType) {
                                        MembershipModel.MONTHLY -> getString(R.string.btn_keep_yearly)
                                        MembershipModel.YEARLY -> getString(R.string.btn_keep_monthly)
                                        MembershipModel.NONE -> ""
                                    }
                                    button.setOnClickListener {
                                        viewModel.keepMembership()
                                    }
                                },
                                PrimaryButtonItemBinding.inflate(
                                    LayoutInflater.from(binding!!.buttonsContainer.context),
                                    binding!!.buttonsContainer
                                ).apply {
                                    button.text = when (membershipType) {
                                        MembershipModel.MONTHLY -> getString(R.string.btn_switch_to_monthly)
                                        MembershipModel.YEARLY -> getString(R.string.btn_switch_to_yearly)
                                        MembershipModel.NONE -> ""
                                    }
                                    button.setOnClickListener {
                                        // Confirming the switch calls the same membershipChanged
                                        // as confirming a cancellation.
                                        viewModel.membershipChanged()
                                    }
                                }
                            )
                        }
                    }
                }
            }
            is Resource.Processing -> {
                // Progress is shown over the root until a later Success or Error hides it.
                showProgress(requireContext(), binding!!.root)
            }
            is Resource.Error -> {
                hideProgress(binding!!.root)
                // Errors leave the current rows and buttons as they were.
                showErrorSnackbar(resource, binding!!.root)
            }
        }
    }

    /**
     * Each call observes a new LiveData from getPaymentMethod for the view's lifetime; on Success,
     * non-null payment data goes to the DropInLauncher, whose callback then handles the outcome.
     */
    fun observePaymentMethods() {
        viewModel.getPaymentMethod().observe(viewLifecycleOwner) { res ->
            when (res) {
                is Resource.Error -> {
                    hideProgress(binding!!.root)
                    showErrorSnackbar(res, binding!!.root)
                    // A failed fetch shows the error and then leaves the screen through the back
                    // dispatcher.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                is Resource.Processing -> {
                    showProgress(requireContext(), binding!!.root)
                }
                is Resource.Success -> {
                    hideProgress(binding!!.root)
                    res.data?.let { data ->
                        paymentHandler.startPayment(data)
                    }
                }
            }
        }
    }

    override fun showTitle(title: String?) {
        // Passes the string unchanged to openContent.
        n_2.i.openContent(title)
    }

    override fun showMembership(membership: MembershipModel?) {
        // A null membership is published as NONE, which purchase tracking counts as monthly.
        viewModel.selectedType.onNext(membership ?: MembershipModel.NONE)
    }

    // Replaces the container's content with the roots of the given bindings.
    fun setButtons(container: LinearLayout, vararg buttons: ViewBinding) {
        // Clearing first lets every Success rebuild the row without stacking buttons from earlier
        // results.
        container.removeAllViews()
        buttons.forEach { button ->
            container.addView(button.root)
        }
    }

    /**
     * Maps each of the four membership states to the result of the same name; the fragment
     * parameter supplies both the NavController and the view model.
     */
    fun navigateAfterResult(fragment: MembershipFragment) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(
            ToMembershipResultAction(
                when (fragment.viewModel.membershipState) {
                    MembershipState.ACTIVATION -> MembershipResult.ACTIVATION
                    MembershipState.PAID_ACTIVATION -> MembershipResult.PAID_ACTIVATION
                    MembershipState.CANCEL -> MembershipResult.CANCEL
                    MembershipState.CHANGE -> MembershipResult.CHANGE
                }
            )
        )
    }

    companion object {
        /** The result handler's way to [navigateAfterResult] from the screen. */
        fun navigateAfterResult(fragment: MembershipFragment) = fragment.navigateAfterResult(fragment)
    }
}

/** The content host's page for a link of the screen (its agreements); a missing address opens nothing. */
private fun ContentNavigationListener.openContent(url: String?) {
    url?.let(::onUrlClick)
}

/** A grid of the given columns; the layout managers read no context, so none is handed over. */
private fun GridLayoutManager(spanCount: Int) = GridLayoutManager(null, spanCount)

/** A list in the given orientation, not reversed. */
private fun LinearLayoutManager(orientation: Int) = LinearLayoutManager(null, orientation, false)

// The secondary button row's merged binding holds its button as a plain view: the row's MaterialButton.

private fun View.setText(@StringRes text: Int) = (this as MaterialButton).setText(text)

/**
 * Both accessors cast the receiver, so using them on a view that is not a MaterialButton throws
 * ClassCastException.
 */
private var View.text: CharSequence
    get() = (this as MaterialButton).text
    set(value) {
        (this as MaterialButton).text = value
    }

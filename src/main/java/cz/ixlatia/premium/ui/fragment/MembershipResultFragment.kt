/*
 * Shows the outcome of a premium membership action as a list of cards, with a title, an image,
 * dated notes, benefits and the masked payment card, plus one action button. The view model is
 * built from the navigation argument and exposes a Resource state. Processing shows a progress
 * indicator, Error shows a toast and goes back, and Success hands the items to an ItemIdAdapter.
 * That adapter renders each item through a factory registered per section type. The view binding
 * is assembled by hand in onCreateView from a shared binding class whose generic fields are recast
 * by the private extension properties at the end.
 */
package cz.ixlatia.premium.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.format.DateFormat
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.StringSpanWrapper
import cz.ixlatia.common.formatDate
import cz.ixlatia.common.hideView
import cz.ixlatia.common.loadImage
import cz.ixlatia.common.replaceBrandNames
import cz.ixlatia.common.show
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.base.ToolbarNavFragment
import cz.ixlatia.framework.showErrorToast
import cz.ixlatia.premium.ui.binder.PremiumBinderContext
import cz.ixlatia.premium.ui.entity.MembershipResult
import cz.ixlatia.premium.vm.MembershipResultViewModel
import itembinding.CardBinding
import app.ui.binding.ImageBinding
import app.ui.binding.ItemBenefitSecondaryBinding
import app.ui.binding.TitleBinding
import itembinding.TitleSubtitleBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.landing.Benefit
import app.landing.CardVO
import landing.ImageVo
import landing.SecondaryTextVo
import landing.TitleSubtitleVo
import app.list.BindingViewHolderFactory
import app.list.ItemIdAdapter
import app.list.ItemOffsetDecoration
import cz.ixlatia.domain.model.premium.PremiumMembershipType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui2.ProgressIndicatorHelper
import app.sections.CardSectionType
import spans.applyWrapperSpans
import app.ui.binding4.DateRangeItemBinding

class MembershipResultFragment : ToolbarNavFragment() {

    /**
     * Assigned in onCreateView and set back to null in onDestroyView and again in onDestroy, so
     * the fragment holds no views while it has none.
     */
    private var _binding: DateRangeItemBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Koin builds the view model lazily, so the navigation arguments are read on first access and
     * their result value becomes the view model's constructor parameter.
     */
    private val viewModel: MembershipResultViewModel by viewModel {
        parametersOf(navArgs<MembershipResultFragmentArgs>().value.result)
    }
    /**
     * Created once per fragment instance and so it outlives each view, which is why onDestroyView
     * detaches it from the recycler.
     */
    private val adapter = ItemIdAdapter()

    /**
     * Wires the whole screen: row factories, spacing, the button handler and the state observer;
     * it reads binding, so it needs the view created in onCreateView to exist.
     */
    override fun onViewReady() {
        val context = requireContext()
        val binderContext = PremiumBinderContext(context)

        binding.toolbar.title = getString(R.string.landing_toolbar_title).replaceBrandNames()

        adapter.registerFactories(
            BindingViewHolderFactory<TitleSubtitleBinding, TitleSubtitleVo>(
                CardSectionType.TITLE_SUBTITLE,
                TitleSubtitleFactory,
            ) { binding, item, _, _ ->
                binding.apply {
                    // Any variant not matched here falls to else and leaves the recycled row's
                    // title and subtitle unchanged.
                    when (item) {
                        is TitleSubtitleVo.Activated -> {
                            // The chosen copy is inserted into the activated title; NONE inserts
                            // an empty string, so the title is rendered with a blank in that slot.
                            val membershipCopy = when (item.membershipType) {
                                PremiumMembershipType.MONTHLY ->
                                    binderContext.context.getString(R.string.membership_monthly_copy)
                                PremiumMembershipType.YEARLY ->
                                    binderContext.context.getString(R.string.membership_yearly_copy)
                                PremiumMembershipType.NONE -> ""
                            }
                            title.text = binderContext.context.getString(R.string.result_activated_title, membershipCopy)
                            subtitle.setText(R.string.result_success_activated_subtitle)
                        }
                        TitleSubtitleVo.PaidActivated -> {
                            title.setText(R.string.result_success_paid_activated_title)
                            subtitle.setText(R.string.result_succes_auto_prolonged_subtitle)
                        }
                        TitleSubtitleVo.AutoProlonged -> {
                            title.setText(R.string.result_success_auto_prolonged_title)
                            subtitle.setText(R.string.result_succes_auto_prolonged_subtitle)
                        }
                        TitleSubtitleVo.AutoCanceled -> {
                            title.setText(R.string.result_succes_auto_canceled_title)
                            subtitle.setText(R.string.result_succes_auto_canceled_subtitle)
                        }
                        TitleSubtitleVo.CardChanged -> {
                            title.setText(R.string.result_succes_card_changed_title)
                            subtitle.hideView()
                        }
                        TitleSubtitleVo.SwitchedToYearly -> {
                            title.setText(R.string.result_succes_switched_to_yearly_title)
                            subtitle.setText(R.string.result_succes_switched_to_yearly_subtitle)
                        }
                        else -> Unit
                    }
                }
            },
            BindingViewHolderFactory<ImageBinding, ImageVo>(
                CardSectionType.IMAGE,
                ImageFactory,
            ) { binding, item, _, _ ->
                if (item == ImageVo.Success) {
                    // Only the Success image sets a drawable; any other ImageVo keeps whatever the
                    // layout or a previous bind left in the view.
                    binding.image.setImageResource(R.drawable.img_success)
                }
            },
            BindingViewHolderFactory<TitleBinding, SecondaryTextVo>(
                CardSectionType.SECONDARY_TEXT,
                SecondaryTextFactory,
            ) { binding, item, _, _ ->
                val simpleDateFormat = SimpleDateFormat(
                    DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMyyyy"),
                    Locale.getDefault()
                )
                // The pattern comes from the skeleton day, month, four-digit year resolved for the
                // default locale, so the order of day and month follows the device locale. The
                // formatter and calendar are rebuilt on every bind.
                val calendar = Calendar.getInstance()
                // This when has no else branch; a SecondaryTextVo that is neither a drawing date
                // nor a next payment date leaves the text unchanged.
                when (item) {
                    is SecondaryTextVo.DrawingDate -> {
                        calendar.timeInMillis = item.time
                        binding.textView.text =
                            binderContext.context.getString(
                                R.string.result_drawing_benefits,
                                simpleDateFormat.format(calendar.time)
                            )
                    }
                    is SecondaryTextVo.NextPaymentDate -> {
                        calendar.timeInMillis = item.time
                        binding.textView.text =
                            binderContext.context.getString(
                                R.string.result_next_payment,
                                simpleDateFormat.format(calendar.time)
                            )
                    }

                }
            },
            BindingViewHolderFactory<ItemBenefitSecondaryBinding, Benefit>(
                CardSectionType.BENEFIT_PRIMARY,
                BenefitFactory
            ) { binding, item, _, _ ->
                binding.content.text = item.content
                // Loads the benefit icon into the row image at icon size.
                loadImage(binding.image, item.icon, ImageSize.ICON)
            },
            BindingViewHolderFactory<CardBinding, CardVO>(
                CardSectionType.CARD,
                CardFactory
            ) { binding, item, _, _ ->
                val maskedNumber = item.maskedCardNumber?.takeIf { it.isNotEmpty() && it.length >= 4 }
                val cardNumber = maskedNumber?.let {
                    // For a masked number ending in 1234, the last segment is 1234 with a bold
                    // span; the segment text goes into the string resource, and applyWrapperSpans
                    // then applies the bold span to the result.
                    val cardNumberLastSegment = StringSpanWrapper(it.takeLast(4), StyleSpan(Typeface.BOLD))
                    binderContext.context.getString(
                        R.string.result_masked_card_number,
                        cardNumberLastSegment.text
                    ).applyWrapperSpans(cardNumberLastSegment)
                } ?: ""
                binding.cardNumber.text = cardNumber
                // The expiry is formatted as two-digit month and year, for example 03/27; a null
                // validTo gives an empty text.
                binding.validTo.text = item.validTo?.let { formatDate("MM/yy", it) } ?: ""
            },
        )
        binding.recycler.adapter = adapter
        // Every section type gets the same spacing on the left, right and bottom
        val recyclerContext = binding.recycler.context
        // Maps each section type to its own ViewOffsets that hold the same pixel size, so a new
        // section type is spaced automatically; the dimension is read once per type.
        val offsets = CardSectionType.values().associateWith {
            with(recyclerContext.resources.getDimensionPixelSize(R.dimen.ds_view_spacing_normal)) {
                ItemOffsetDecoration.ViewOffsets(this, right = this, bottom = this)
            }
        }
        binding.recycler.addItemDecoration(ItemOffsetDecoration(offsets))

        // The handler checks the result on each click and does the same thing as the button label
        // set on Success: CANCEL goes back, and every other result opens the home screen.
        binding.button.setOnClickListener {
            if (viewModel.membershipResult == MembershipResult.CANCEL) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                navController().navigate(R.id.home_fragment)
            }
        }

        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // callbacks never reach the binding after it is cleared.
        viewModel.state.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Error -> {
                    // On error the indicator is removed and the button hidden before the toast,
                    // then the screen is left through the back dispatcher.
                    ProgressIndicatorHelper.removeProgressIndicator(binding.rootView)
                    binding.button.hideView()
                    resource.showErrorToast(requireContext())
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                is Resource.Processing -> {
                    // The button stays hidden while loading, so it can only be pressed once items
                    // are shown.
                    ProgressIndicatorHelper.addProgressIndicator(requireContext(), binding.rootView)
                    binding.button.hideView()
                }

                is Resource.Success -> {
                    ProgressIndicatorHelper.removeProgressIndicator(binding.rootView)
                    // Each success replaces the adapter's items wholesale with the data from the
                    // resource.
                    adapter.setItems(resource.data)
                    binding.button.show()
                    binding.button.setText(
                        when (viewModel.membershipResult) {
                            MembershipResult.CANCEL -> R.string.btn_close
                            else -> R.string.btn_go_shopping
                        }
                    )
                }
            }
        }
    }

    /**
     * Looks up each required child in a fixed order. The id variable always holds the id being
     * checked, so the exception names the first one that is missing; for example, if the recycler
     * is absent, the message names R.id.recycler. The root must be a ConstraintLayout, or the cast
     * throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.screen_membership_result, container, false)
        var id = R.id.button
        val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (button != null) {
            id = R.id.recycler
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recycler != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
                if (toolbar != null) {
                    val root = view as ConstraintLayout
                    _binding = DateRangeItemBinding(root, button, recycler, toolbar)
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Setting the adapter to null before the view goes away unregisters the RecyclerView from the
     * long-lived adapter, so the adapter does not keep the destroyed view hierarchy reachable.
     */
    override fun onDestroyView() {
        binding.recycler.adapter = null
        super.onDestroyView()
        _binding = null
    }

    /**
     * Clears the binding again in case the fragment is destroyed without a matching onDestroyView
     * having cleared it.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Runs after onCreateView, so the binding is set; the toolbar is bound to the nav controller
     * and the up icon is then replaced with a close icon.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar, navController(), null)
        (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_ds_close_24)
    }

    /**
     * Creates title and subtitle rows for BindingViewHolderFactory; the binding constructor takes
     * the subtitle before the title.
     */
    private object TitleSubtitleFactory : (LayoutInflater, ViewGroup) -> TitleSubtitleBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): TitleSubtitleBinding {
            val view = inflater.inflate(R.layout.list_item_result_title_subtitle, parent, false)
            var id = R.id.subtitle
            val subtitle = ViewBindings.findChildViewById<MaterialTextView>(view, id)
            if (subtitle != null) {
                id = R.id.title
                val title = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                if (title != null) {
                    return TitleSubtitleBinding(
                        view as ConstraintLayout,
                        subtitle,
                        title,
                    )
                }
            }
            // The message names whichever id was being checked when a lookup failed, either
            // subtitle or title.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    /**
     * Inflates the image row and fails with the resource name if the image view is absent.
     */
    private object ImageFactory : (LayoutInflater, ViewGroup) -> ImageBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ImageBinding {
            val view = inflater.inflate(R.layout.list_item_image, parent, false)
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
                )
            return ImageBinding(
                view as ConstraintLayout,
                image,
            )
        }
    }

    /**
     * The inflated root is itself the text view, so the binding wraps it directly and the cast
     * throws if the layout's root is another type.
     */
    private object SecondaryTextFactory : (LayoutInflater, ViewGroup) -> TitleBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): TitleBinding {
            val view = inflater.inflate(R.layout.list_item_secondary_text, parent, false)
                ?: throw NullPointerException("rootView")
            val binding = TitleBinding(view as MaterialTextView)
            // Gravity is set on the same view the binding holds, so every secondary text row is
            // centered horizontally, whatever the layout sets.
            view.gravity = Gravity.CENTER_HORIZONTAL
            return binding
        }
    }

    /**
     * Delegates row creation to the binding's own inflate, passing the parent.
     */
    private object BenefitFactory : (LayoutInflater, ViewGroup) -> ItemBenefitSecondaryBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemBenefitSecondaryBinding {
            return ItemBenefitSecondaryBinding.inflate(inflater, parent)
        }
    }

    /**
     * Checks four children in order: card number, two guidelines and the expiry. The id variable
     * tracks the current lookup so the exception names the first missing one.
     */
    private object CardFactory : (LayoutInflater, ViewGroup) -> CardBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CardBinding {
            val view = inflater.inflate(R.layout.list_item_card, parent, false)
            var id = R.id.cardNumber
            val cardNumber = ViewBindings.findChildViewById<MaterialTextView>(view, id)
            if (cardNumber != null) {
                // The guidelines are only required to be present, the binding does not keep them
                id = R.id.guideline4
                if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                    id = R.id.guideline5
                    if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                        id = R.id.validTo
                        val validTo = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                        if (validTo != null) {
                            return CardBinding(
                                view as ConstraintLayout,
                                cardNumber,
                                validTo,
                            )
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

}

// The result screen's layout in the shared binding (variant 1): card holds the button, since the
// list and till the toolbar.
private val DateRangeItemBinding.button get() = card as MaterialButton
/**
 * This accessor is internal while the other two are private, so the list can also be reached
 * through the shared binding from elsewhere in the module; each of these casts throws if the field
 * holds a different view type.
 */
internal val DateRangeItemBinding.recycler get() = since as RecyclerView
private val DateRangeItemBinding.toolbar get() = till as MaterialToolbar

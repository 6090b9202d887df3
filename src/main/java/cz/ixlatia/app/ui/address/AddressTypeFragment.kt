/*
 * Shows the screen where the user chooses a pickup point or a manually entered delivery address,
 * above a benefits list fed by DestinationViewModel. onCreateView builds the binding by hand and
 * checks each required child view. onViewCreated uses that binding to wire the observers, the
 * toolbar and both choice buttons; each button logs an analytics event and then navigates. The
 * showSkipButton argument adds a skip menu item, registers a result listener in onCreate and makes
 * back presses do nothing. Back presses reach navigateBack through a callback added in onAttach.
 */
package cz.ixlatia.app.ui.address

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import app.analytics.ScreenId
import app.analytics.ScreenView
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.AddressTypeBinding
import app.ui.binding4.MaterialToolbarBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import androidx.core.content.ContextCompat
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import com.google.android.material.color.MaterialColors
import cz.ixlatia.app.ui.utils.findNavController
import cz.ixlatia.app.vm.address.DestinationViewModel
import cz.ixlatia.framework.base.BaseLayoutFragment

class AddressTypeFragment : BaseLayoutFragment() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * This screen's own screen-view record is added after the base class's tracking.
     */
    override fun trackScreenView() {
        super.trackScreenView()
        AnalyticsTracker.trackScreenView(ScreenView(14, ScreenId.AddressType, "Delivery Address type"))
    }

    /**
     * The binding is non-null only between onCreateView and onDestroyView. onViewCreated relies on
     * this through its !! operators.
     */
    var binding: AddressTypeBinding? = null

    /**
     * Lazy initialisation without thread synchronisation, so this must be read from one thread
     * only. OwnerProvider(this) scopes the view model to this fragment's own ViewModelStore.
     */
    private val viewModel: DestinationViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        DestinationViewModelProvider(this, OwnerProvider(this))
    )
    /**
     * The arguments are parsed on first access. ArgumentsProvider throws IllegalStateException if
     * the fragment has no arguments.
     */
    private val navArgs: AddressTypeFragmentArgs by NavArgsLazy(
        AddressTypeFragmentArgs::class,
        ArgumentsProvider(this)
    )
    /**
     * Read once from the navigation arguments, then cached for the fragment's lifetime.
     */
    val isSkipAvailable by lazy { navArgs.showSkipButton }
    /**
     * Enabled from creation, so while it is registered every back press is routed to navigateBack
     * instead of the default handling.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }
    /**
     * Created only when onCreate finds skip available.
     */
    private val skipDialogListener by lazy { AddressTypeResultListener(this) }

    /**
     * With skip available, back is consumed and nothing happens. Otherwise the method goes up when
     * a previous back-stack entry exists. When this screen is the root, it navigates to toContent;
     * for example, a null previousBackStackEntry leads to toContent.
     */
    fun navigateBack() {
        if (isSkipAvailable) {
            return
        }

        if (isSkipAvailable || findNavController().previousBackStackEntry != null) {
            findNavController().navigateUp()
        } else {
            findNavController().navigate(R.id.toContent, null, null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this as the lifecycle owner limits the callback to this fragment's lifecycle and
        // removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isSkipAvailable) {
            // The listener is registered on the parent fragment manager and tied to this
            // fragment's lifecycle. Results sent under this key therefore arrive only while the
            // fragment is started.
            parentFragmentManager.setFragmentResultListener(
                "address_skip_dialog_action",
                this,
                skipDialogListener
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.screen_address_type, container, false)
        // Tracks the view that is looked up, so a missing one can be reported.
        var missingId = R.id.addressIcon
        // Lookups run in a fixed order, and missingId is set before each one, so it names the
        // first view that is absent. For example, if addressIcon and benefitsList are found but
        // buttonPickupPoint is not, the exception reports buttonPickupPoint. addressIcon,
        // description, both guidelines and title are only checked; they are not kept in the
        // binding.
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.addressIcon) != null) {
            missingId = R.id.benefitsList
            val benefitsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.benefitsList)
            if (benefitsList != null) {
                missingId = R.id.buttonPickupPoint
                val buttonPickupPoint = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonPickupPoint)
                if (buttonPickupPoint != null) {
                    missingId = R.id.buttonSelectManually
                    val buttonSelectManually =
                        ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonSelectManually)
                    if (buttonSelectManually != null) {
                        missingId = R.id.description
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.description) != null) {
                            missingId = R.id.guideEnd
                            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideEnd) != null) {
                                missingId = R.id.guideStart
                                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideStart) != null) {
                                    missingId = R.id.include_toolbar
                                    val includeToolbar = ViewBindings.findChildViewById<View>(view, R.id.include_toolbar)
                                    if (includeToolbar != null) {
                                        // The included view must be a MaterialToolbar, or this
                                        // cast throws ClassCastException.
                                        val toolbar = includeToolbar as MaterialToolbar
                                        val toolbarBinding = MaterialToolbarBinding(0, toolbar, toolbar)
                                        missingId = R.id.title
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                                            // The layout root must be a ConstraintLayout for this
                                            // cast to succeed.
                                            val root = view as ConstraintLayout
                                            binding = AddressTypeBinding(
                                                root,
                                                benefitsList,
                                                buttonPickupPoint,
                                                buttonSelectManually,
                                                toolbarBinding
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is gone stops the fragment from holding views it no
        // longer shows.
        binding = null
    }

    override fun onDetach() {
        // Disabling the callback means back presses are no longer routed to navigateBack once the
        // fragment leaves its activity.
        backCallback.isEnabled = false
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! operator throws if onViewCreated runs without a binding. apply makes the
        // binding's views, such as buttonPickupPoint and benefitsList, directly reachable below.
        binding!!.apply {
            super.onViewCreated(view, savedInstanceState)

            // Both observers are bound to viewLifecycleOwner, so they detach when the view is
            // destroyed. ObserverAdapter turns each handler into a LiveData Observer.
            viewModel.pickUpPointEnabled.observe(
                viewLifecycleOwner,
                ObserverAdapter(PickupPointVisibilityObserver(this@AddressTypeFragment))
            )
            viewModel.destinations.observe(
                viewLifecycleOwner,
                ObserverAdapter(BenefitsListObserver(this@AddressTypeFragment))
            )

            val toolbarBinding = binding!!.includeToolbar
            // Listing addressTypeFragment as a top-level destination means NavigationUI shows no
            // Up arrow on this screen.
            NavigationUI.setupWithNavController(
                toolbarBinding.toolbar as MaterialToolbar,
                findNavController(),
                AppBarConfiguration.Builder(hashSetOf(R.id.addressTypeFragment)).build()
            )

            if (isSkipAvailable) {
                (toolbarBinding.toolbar as MaterialToolbar).apply {
                    // The skip menu is inflated only when the argument allows skipping.
                    inflateMenu(R.menu.menu_address_skip)
                    val skipItem = menu.findItem(R.id.skipAddress)
                    val spanned = SpannableString(skipItem.title)
                    val rootView = requireView()
                    val fallbackColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                    // The theme's colorPrimary is resolved from the view's context, and the
                    // colorPrimary colour resource is used when the attribute is not resolved.
                    val color = MaterialColors.getColor(rootView.context, R.attr.colorPrimary, fallbackColor)
                    // The span covers the whole title, from 0 to its length.
                    spanned.setSpan(
                        ForegroundColorSpan(color),
                        0,
                        skipItem.title?.length ?: 0,
                        0
                    )
                    skipItem.title = spanned

                    setOnMenuItemClickListener { item ->
                        // The skip item opens the skip sheet while this screen is the current
                        // destination; other items are left to the toolbar's other handlers.
                        if (item.itemId != R.id.skipAddress) return@setOnMenuItemClickListener false
                        val event = AddressEvent.SkipAddress
                        val map = HashMap<String, Any?>()
                        map["label"] = event.label
                        map["category"] = "Address"
                        map["action"] = "button_click"
                        map["event_name"] = event.eventName
                        map["auth_method"] = null
                        AnalyticsTracker.dispatchEvent(AnalyticsEventType.AuthClick, EventExtras(map))
                        // If the current destination is no longer this screen, for example after a
                        // fast second tap, the tap only logs the event and does not navigate
                        // again.
                        if (findNavController().currentDestination?.id == R.id.addressTypeFragment) {
                            findNavController().navigate(R.id.toAddressSkipBottomSheet, null, null)
                        }
                        true
                    }
                }
            } else if (findNavController().previousBackStackEntry == null && !isSkipAvailable) {
                (toolbarBinding.toolbar as MaterialToolbar).apply {
                    setNavigationIcon(R.drawable.ic_back)
                    setNavigationOnClickListener { navigateBack() }
                }
            }

            // The event is dispatched before navigating, so it is logged even when navigation
            // fails. Both buttons send the same keys, differing only in the event's label and
            // name.
            buttonPickupPoint.setOnClickListener {
                val event = AddressEvent.ChoosePickupPoint
                val params = HashMap<String, Any?>()
                params["label"] = event.label
                params["category"] = "Address"
                params["action"] = "button_click"
                params["event_name"] = event.eventName
                params["auth_method"] = null
                AnalyticsTracker.dispatchEvent(AnalyticsEventType.AuthClick, EventExtras(params))
                findNavController().navigate(R.id.toAddIxlatiaPoint, null, null)
            }
            buttonSelectManually.setOnClickListener {
                val event = AddressEvent.ChooseAddress
                val params = HashMap<String, Any?>()
                params["label"] = event.label
                params["category"] = "Address"
                params["action"] = "button_click"
                params["event_name"] = event.eventName
                params["auth_method"] = null
                AnalyticsTracker.dispatchEvent(AnalyticsEventType.AuthClick, EventExtras(params))
                findNavController().navigate(R.id.toAddAddress, null, null)
            }

            // A fresh RecyclerView is inflated with each view, so adding the decoration here does
            // not stack decorations across view recreations.
            benefitsList.apply {
                adapter = AddressBenefitsAdapter()
                addItemDecoration(SpacingItemDecoration(requireContext()))
            }
        }
    }
}

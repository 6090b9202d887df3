/*
 * Shows delivery time slots in one of several modes chosen by a numeric navigation argument, which
 * sets both the view model's selection mode and the toolbar title. The view is wired in
 * onViewCreated: slot rows, announcements and restrictions each get an adapter, day tabs get a
 * selection listener, and the bottom sheet starts hidden. Back presses from the system and from
 * the toolbar both go through one callback, which either launches a destination change or posts a
 * dismiss action into the view model's state. Destination choices from an activity-scoped view
 * model and the screen's UI state are observed for the lifetime of the view.
 */
package cz.ixlatia.app.ui.timeslots

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.animation.core.s_2
import cz.ixlatia.app.ui.utils.NavigationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.components.premium.PremiumBannerView
import cz.ixlatia.app.vm.PaymentUriViewModel
import cz.ixlatia.app.vm.address.DestinationSelectionViewModel
import cz.ixlatia.app.vm.timeslots.TimeSlotsEvent as SelectionMode
import cz.ixlatia.app.vm.timeslots.SlotAction
import cz.ixlatia.app.vm.timeslots.TimeSlotsViewModel as TimeslotsSharedViewModel
import cz.ixlatia.app.vm.timeslots.TimeslotsViewModel
import cz.ixlatia.app.vm.timeslots.confirmDestinationChange
import cz.ixlatia.app.vm.timeslots.launchCloseAnnouncement
import cz.ixlatia.app.vm.timeslots.launchSelectDestination
import cz.ixlatia.app.vm.timeslots.uiState
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.ds.components.announcement.Announcement
import cz.ixlatia.ds.components.announcement.AnnouncementView
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenView
import app.ui.binding4.TimeslotsFragmentBinding
import app.deeplink.DeeplinkRegistry
import kotlinx.coroutines.flow.update
import lifecycle.observeState
import navigation.BottomNavigation
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Hides the bottom navigation and drives its whole UI from the view models declared below.
 */
class TimeslotsFragment :
    NavigationFragment(),
    BottomNavigation.BottomNavigationVisibility {

    /**
     * The mode and orderInfo arguments drive view model creation, the toolbar title and whether
     * the destination view is shown.
     */
    private val navArgs: TimeslotsFragmentArgs by navArgs()

    // The numeric navigation mode is mapped to the view model's selection mode
    val viewModel by viewModel<TimeslotsViewModel> {
        // Any mode outside 1 to 4, for example 0 or 7, falls back to VIEW, the same as mode 1.
        val selectionMode = when (navArgs.mode) {
            1 -> SelectionMode.VIEW
            2 -> SelectionMode.SLOT_CHANGE
            3 -> SelectionMode.SLOT_SELECT
            4 -> SelectionMode.SLOT_RESERVATION
            else -> SelectionMode.VIEW
        }
        // The mapped mode is passed first and the order info second, as positional parameters for
        // the view model's creation.
        parametersOf(selectionMode, navArgs.orderInfo)
    }

    /**
     * Scoped to the activity, so the same instance is shared with other screens of that activity.
     */
    val timeslotsSharedViewModel by activityViewModel<TimeslotsSharedViewModel>()

    /**
     * Its destinations are observed in onViewCreated and handled by DestinationSelectedHandler.
     */
    private val activityViewModel by activityViewModels<DestinationSelectionViewModel>()

    /**
     * Receives the URI from an announcement button link just before this screen navigates up.
     */
    private val mainViewModel by activityViewModel<PaymentUriViewModel>()

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    lateinit var binding: TimeslotsFragmentBinding

    private var timeslotsAdapter: TimeSlotRowsAdapter? = null

    internal lateinit var announcementsAdapter: AnnouncementAdapter

    var alertDialog: AlertDialog? = null

    /**
     * Created on first access, which happens in onViewCreated after binding is set, and starts in
     * the hidden state.
     */
    private val bottomSheet: BottomSheetBehavior<*> by lazy {
        BottomSheetBehavior.from(
            binding!!.bottomLayoutContainer
        ).apply {
            state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Enabled from construction; it is registered with the view lifecycle, so it stops handling
     * back presses when the view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val state = viewModel.state
            val currentState = state.value
            val cartDestination = currentState.cartDestination
            val selectedDestination = currentState.selections.destination
            // A destination change is launched only when both destinations exist and their ids
            // differ. For example, cart id 5 and selected id 7 launch selection of destination 7,
            // while equal ids make takeIf return null.
            val job = if (cartDestination != null && selectedDestination != null) {
                selectedDestination.takeIf { cartDestination.id != it.id }
                    ?.let { viewModel.launchSelectDestination(it) }
            } else {
                null
            }
            // No launched job means there was nothing to change, so the screen asks to be
            // dismissed instead.
            if (job == null) {
                // Wrapping the action in a ConsumableEvent lets the dismiss be handled once, even
                // if the state is observed again.
                state.update { it.copy(action = ConsumableEvent(SlotAction.Event.Dismiss)) }
            }
        }
    }

    private val announcementListener = object : AnnouncementView.AnnouncementActionListener {
        // Clicks on the announcement body itself do nothing.
        override fun onAnnouncementClicked(announcement: Announcement?) = Unit

        override fun onAnnouncementViewed(announcementView: View, announcement: Announcement) {
            announcement?.let {
                // Viewing an announcement closes it by its id through the view model.
                viewModel.launchCloseAnnouncement(it.id)
            }
        }

        override fun onButtonLinkClicked(link: String) {
            if (link == null) {
                return
            }
            // If the link yields no registry entry or no URI, nothing happens. Otherwise the URI
            // is posted with false before the screen navigates up.
            DeeplinkRegistry.createFromUrl(link)?.uri?.let {
                mainViewModel.postUri(false, it)
                findNavController().navigateUp()
            }
        }

        override fun onTextLinkClicked(link: String) {
            // Text links navigate from this screen without leaving it. The URI is passed through
            // even when the link does not parse.
            NavigationUtils.navigateToDeepLink(navController(), DeeplinkRegistry.createFromUrl(link)?.uri, requireContext(), false)
        }
    }

    override fun showsBottomNavigation() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without attaching it to the container. The binding is stored
        // before the root is returned, so later lifecycle methods can use it.
        return TimeslotsFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is set up again on every resume, not only when the view is created.
        with(binding!!) {
            setupToolbar(toolbar, findNavController(), null)
        }

        binding!!.apply {
            // For example, mode 3 gets the slot-select title. Unknown modes get the generic title,
            // unlike the view model, which treats them as VIEW.
            val titleRes = when (navArgs.mode) {
                1 -> R.string.time_slot_screen_title_view
                2 -> R.string.time_slot_screen_title_slot_change
                3 -> R.string.time_slot_screen_title_slot_select
                4 -> R.string.time_slot_screen_title_slot_reservation
                else -> R.string.time_slot_screen_title
            }
            toolbar.apply {
                setTitle(titleRes)
                navigationIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_back_arrow)
                setNavigationOnClickListener {
                    // Routing through the dispatcher makes the toolbar arrow go through
                    // backPressedCallback, the same as a system back press.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    /**
     * Adds a DeliveryTimes screen view on top of whatever the base class tracks.
     */
    override fun trackScreenView() {
        super.trackScreenView()

        AnalyticsTracker.trackScreenView(
            ScreenView(0, ScreenId.DeliveryTimes, null)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            // Tied to viewLifecycleOwner, so a recreated view registers the callback again without
            // leaving the old registration active.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressedCallback
            )
            announcementsAdapter = AnnouncementAdapter(announcementListener)
            val announcementDecoration = DividerDecoration(
                requireContext(),
                RecyclerView.VERTICAL,
                R.dimen.announcements_spacing
            )

            // Spaces announcement rows by the announcements_spacing dimension.
            announcements.addItemDecoration(announcementDecoration)

            // The slot rows: the premium row and a group's locked premium price open premium, the
            // footer's next day selects the next tab, a restricted product is removed or kept.
            timeslotsAdapter = TimeSlotRowsAdapter(
                NavigateToPremiumAction(this@TimeslotsFragment),
                SelectNextTabAction(this@TimeslotsFragment),
                RemoveRestrictedProductAction(this@TimeslotsFragment),
                RemoveRestrictedProductLauncher(this@TimeslotsFragment),
                NavigateToPremiumAction(this@TimeslotsFragment),
                TimeSlotClickHandler(this@TimeslotsFragment),
            )
            recyclerView.adapter = timeslotsAdapter
            announcements.adapter = announcementsAdapter
            // The chosen day's restrictions: a product is removed from the cart or kept.
            restrictions.adapter = RestrictionAdapter(
                RestrictedProductListener(RemoveRestrictedProductAction(this@TimeslotsFragment), RemoveRestrictedProductLauncher(this@TimeslotsFragment))
            )

            // The destination view appears only for modes 1 and 4, which map to VIEW and
            // SLOT_RESERVATION.
            destination.isVisible = listOf(1, 4).any { it == navArgs.mode }
            // The first access to the lazy sheet also hides it; setting the state here keeps it
            // hidden at view creation either way.
            bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
            confirmChange.setOnClickListener {
                // Confirms the pending destination change through the view model.
                viewModel.confirmDestinationChange()
            }
            // Day tab selections are handled by DayTabSelectedListener.
            tabLayout.addOnTabSelectedListener(DayTabSelectedListener(this@TimeslotsFragment))
            // The premium promotion (the slot list's banner row, PremiumBannerHolder) opens premium.
            premiumBanner.model = PremiumBannerView.PremiumBannerModel(
                title = getString(R.string.order_delivery_time_premium_title),
                buttonMode = PremiumBannerView.ButtonMode.PRIMARY_FULL_WIDTH,
                buttonText = getString(R.string.order_delivery_time_premium_button),
                hasButton = true,
                onButtonClickListener = { NavigateToPremiumAction(this@TimeslotsFragment)() },
            )

            // Destination events are observed only while the view exists and are delivered to
            // DestinationSelectedHandler through the event observer.
            activityViewModel.destinations.observe(
                viewLifecycleOwner,
                ConsumableEvent.EventObserver(2, DestinationSelectedHandler(this@TimeslotsFragment))
            )

            // Each emitted UI state is passed, together with this fragment, to content and error
            // callbacks for rendering.
            observeState(viewModel.uiState) { uiState ->
                s_2.I(
                    this@TimeslotsFragment,
                    uiState,
                    UiStateContentCallback(this@TimeslotsFragment),
                    UiStateErrorCallback(this@TimeslotsFragment)
                )
            }
        }
    }
}

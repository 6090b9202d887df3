/*
 * Shows a map of pickup places with a bottom sheet for the selected place and a button to pick it.
 * The view model is built from the collapsed sheet height, half the screen height, and an optional
 * start point and public-only flag read from the arguments. LiveData from the view model drives
 * the sheet. Sheet heights set the peek height and half-expanded ratio, the selected place hides
 * or opens the sheet, and pending events move it to a given state. Sheet callbacks come back
 * through handleAction, translateFab and translateSheet. Picking a public place, or confirming
 * from the private-place screen, logs an analytics event and checks cart compatibility, then
 * selects the destination, opens a conflict screen or shows an error.
 */
package cz.ixlatia.app.ui.pickup.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import com.sezamo.app.R

import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.models.DestinationCheckResult
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.address.AddressEvent
import cz.ixlatia.app.ui.map.sheet.CompositeSheetCallback
import cz.ixlatia.app.ui.pickup.PickupPrivatePlaceFragment
import cz.ixlatia.app.vm.address.DestinationSelectionViewModel
import cz.ixlatia.app.vm.map.PickupViewModel
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.observeUntilFalse
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.destination.Type
import cz.ixlatia.framework.errorMessageFor

import sheets.MapSheetCallbacks
import sheet.Padding
import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import cz.ixlatia.app.ui.map.model.PickupPlace
import cz.ixlatia.app.ui.pickup.map.LocationPermissionCallback
import cz.ixlatia.app.ui.pickup.map.PickupMapFragment
import cz.ixlatia.common.requestPermissions
import app.ui.binding2.DividerBinding
import app.ui.binding4.MainScreenBinding

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PickupFragment : NavigationFragment(), MapSheetCallbacks,
    PickupPrivatePlaceFragment.ConfirmListener {

    /**
     * The parameters are evaluated once, on first access to the view model, so the arguments
     * bundle is read only at that moment.
     */
    val mapViewModel: PickupViewModel by viewModel {
        parametersOf(
            resources.getDimensionPixelSize(R.dimen.pickup_place_collapsed),
            (resources.displayMetrics.heightPixels * 0.5f).toInt(),
            arguments?.let {
                val point = PickupFragmentArgs.fromBundle(it).point
                // The point is consumed only once, so it is not restored again later
                it.remove("point")
                point
            },
            arguments?.let { PickupFragmentArgs.fromBundle(it).showOnlyPublic }
        )
    }

    /**
     * Scoped to the activity, so the destination chosen in onConfirm lands in the instance other
     * screens of the same activity share.
     */
    private val addressViewModel: DestinationSelectionViewModel by activityViewModel()

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below assumes it runs
     * between those two calls.
     */
    private var binding: MainScreenBinding? = null
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Resolved on each use, which must happen while binding is set; otherwise binding!! throws.
     * The instance is looked up again on each use, so it always belongs to the current frame.
     */
    private val sheetBehavior
        get() = BottomSheetBehavior.from(binding!!.frame)

    /**
     * Created on first use and kept for the fragment's lifetime, so each recreated view adds this
     * same instance to its new sheet.
     */
    private val sheetCallback by lazy {
        CompositeSheetCallback(requireContext(), mapViewModel, this)
    }

    /**
     * The padding from the sheet is stored as the view model's camera position value.
     */
    override fun handleAction(padding: Padding) {
        mapViewModel.cameraPosition.value = padding
    }

    override fun translateFab(f: Float) {
        // Guarded by view so calls arriving after onDestroyView, when binding is null, do nothing.
        if (view != null) {
            binding!!.fragmentContainer.translationY = f
        }
    }

    override fun translateSheet(f: Float) {
        if (view != null) {
            val b = binding!!
            val peekHeight = sheetBehavior.peekHeight
            // Caps the upward move at the peek height: with peek 200 and f = -350 the fab moves by
            // -200, while f = -50 moves it by -50.
            b.fab.translationY = Math.max(f, -peekHeight.toFloat())
        }
    }

    /**
     * Registered with this fragment as lifecycle owner; it is enabled in onViewCreated and
     * disabled in onDestroyView.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back first clears the selected place, otherwise it falls through to the default handling
        backCallback = activity?.onBackPressedDispatcher?.addCallback(this) {
            // The sheet is hideable only while no place is selected, as the selected place
            // observer sets it, so a non-hideable sheet means back clears the place.
            if (!sheetBehavior.isHideable) {
                mapViewModel.selectedPlace.onNext(null.toOptional())
            } else {
                // Disabling before dispatching again keeps this callback from catching its own
                // back press; enabling it afterwards keeps it for the next one.
                isEnabled = false
                activity?.onBackPressedDispatcher?.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val inflate = inflater.inflate(R.layout.screen_pickup, group, false)

        // Builds the exception thrown when a required child is absent, naming the view by its
        // resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))

        // The coordinator and sheetFragment are only checked for presence; they are not passed
        // into the binding.
        ViewBindings.findChildViewById<CoordinatorLayout>(inflate, R.id.coordinator)
            ?: throw missingView(R.id.coordinator)

        val innerContent = ViewBindings.findChildViewById<FrameLayout>(inflate, R.id.innerContent)
            ?: throw missingView(R.id.innerContent)

        val locateMe = ViewBindings.findChildViewById<FloatingActionButton>(inflate, R.id.locateMe)
            ?: throw missingView(R.id.locateMe)

        val mapFragment = ViewBindings.findChildViewById<FragmentContainerView>(inflate, R.id.mapFragment)
            ?: throw missingView(R.id.mapFragment)

        val pick_here = ViewBindings.findChildViewById<MaterialButton>(inflate, R.id.pick_here)
            ?: throw missingView(R.id.pick_here)

        val sheetBehaviour = ViewBindings.findChildViewById<FrameLayout>(inflate, R.id.sheetBehaviour)
            ?: throw missingView(R.id.sheetBehaviour)

        ViewBindings.findChildViewById<FragmentContainerView>(inflate, R.id.sheetFragment)
            ?: throw missingView(R.id.sheetFragment)

        val toolbar = ViewBindings.findChildViewById<Toolbar>(inflate, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)

        val view = ViewBindings.findChildViewById<View>(inflate, R.id.type_switch)
            ?: throw missingView(R.id.type_switch)

        // The type switch child is bound on its own and nested in the binding as the state part
        // used in onViewCreated.
        val typeSwitch = DividerBinding.bindListType(view)
        val root = inflate as ConstraintLayout
        binding = MainScreenBinding(
            root,
            innerContent,
            locateMe,
            mapFragment,
            pick_here,
            sheetBehaviour,
            toolbar,
            typeSwitch
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disabled so back presses while no view exists fall through instead of reaching
        // sheetBehavior, which needs binding.
        backCallback?.isEnabled = false
        binding = null
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        binding?.let { sheetCallback.onRestoreState(it.frame, bundle) }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Read before super, so the observers and listeners below capture this same non-null
        // binding.
        val b = binding!!
        super.onViewCreated(view, bundle)
        backCallback?.isEnabled = true
        setupToolbar(b.toolbar, navController(), null)
        sheetBehavior.addBottomSheetCallback(sheetCallback)
        // Runs once the content frame is measured: a 1600 px frame minus a 400 px minimum map
        // height gives 1200.
        b.contentFrame.doOnLayout { contentFrame ->
            val dimensionPixelSize = contentFrame.measuredHeight -
                contentFrame.context.resources.getDimensionPixelSize(R.dimen.pickup_place_map_min_height)
            val semiExpandedHeight = mapViewModel.semiExpandedHeight

            if (semiExpandedHeight.value != null) {
                semiExpandedHeight.value = dimensionPixelSize
            }
        }

        bundle?.let { sheetCallback.onSaveState(binding!!.frame, it) }

        val sheetHeights = mapViewModel.sheetHeights

        // Each height update sets the peek height and turns off fit-to-contents so the
        // half-expanded ratio takes effect.
        sheetHeights.observe(viewLifecycleOwner) {
            sheetBehavior.peekHeight = it.collapsed
            sheetBehavior.isFitToContents = false
            // Skipped until the content frame has been measured, so no ratio is computed from a
            // zero size.
            if (b.contentFrame.measuredHeight > 0) {
                val newSemiExpanded =
                    it.semiExpanded.toFloat() / view.measuredHeight
                if (sheetBehavior.halfExpandedRatio != newSemiExpanded) {
                    val oldSemi = sheetBehavior.halfExpandedRatio
                    sheetBehavior.halfExpandedRatio = newSemiExpanded
                    binding!!.frame.requestLayout()

                    // 0.5 is the default half-expanded ratio of BottomSheetBehavior, so this runs
                    // when that default is first replaced. If the view model has an initial place,
                    // the sheet is then sent to the half-expanded state.
                    if (oldSemi == 0.5f && mapViewModel.initialPlace != null) {
                        mapViewModel.pendingEvent.value = ConsumableEvent(6)
                    }
                }
            }
        }

        val selectedPlace = mapViewModel.selectedPlaceLiveData

        selectedPlace.observe(viewLifecycleOwner) {
            val wasHideable = sheetBehavior.isHideable
            val shouldHide = it == null
            // Hideable exactly when nothing is selected, which the back callback reads to choose
            // its action.
            sheetBehavior.isHideable = shouldHide
            // A null place always yields 5. Otherwise the current state is kept when the sheet was
            // not previously hideable and is not hidden (5); in every other case 6 is used.
            sheetBehavior.setState(
                if (it != null) {
                    when {
                        (!wasHideable && sheetBehavior.state != 5) -> sheetBehavior.state
                        else -> 6
                    }
                } else {
                    5
                }
            )
        }

        val mapViewModel = mapViewModel

        mapViewModel.bottomSheetState.observe(viewLifecycleOwner) { pickupButtonState ->
            b.button.alpha = pickupButtonState.animationFraction.toFloat()
            b.button.translationY =
                (1f - pickupButtonState.animationFraction.toFloat()) * (b.button.height * 2).toFloat()
            b.button.visibility = if (pickupButtonState.show) View.VISIBLE else View.GONE
        }

        // Each event is consumed once, and its integer is applied directly as the sheet state.
        mapViewModel.pendingEvent.observe(
            viewLifecycleOwner,
            ConsumableEvent.EventObserver<Int>(2) { state -> sheetBehavior.setState(state) }
        )

        // Marks the map tab as the current one by giving it the primary color, while the list tab
        // gets the primary text color.
        val listType = b.state.listType
        listType.setTextColor(ContextCompat.getColor(listType.context, R.color.textColorPrimary))
        val mapType = b.state.mapType as TextView
        mapType.setTextColor(ContextCompat.getColor(mapType.context, R.color.colorPrimary))

        // Back to the list (the merged ClickActionListener, kind 3).
        listType.setOnClickListener { navController().popBackStack() }

        // Locate me: the map asks for the location permission (the merged
        // DispatchingClickListener, kind 6); without the map fragment nothing is asked.
        b.fab.setOnClickListener {
            val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as? PickupMapFragment
            if (mapFragment != null) {
                requestPermissions(mapFragment.permissionLauncher, mapFragment, LocationPermissionCallback(mapFragment), mapFragment.locationPermissions)
            }
        }

        // With no selected place the click does nothing. Private places open the private pickup
        // screen; public ones confirm directly (the merged SwitchClickListener, kind 7).
        b.button.setOnClickListener {
            // The place is read from the view model's stream here, while onConfirm reads the
            // LiveData value.
            val place = mapViewModel.selectedPlace.value?.get()
            if (place != null) {
                if (place.isPrivate) {
                    navController().navigate(R.id.toPickupPointPrivate, null, null)
                } else {
                    onConfirm()
                }
            }
        }
    }

    /**
     * Reached from the pick button for public places, and from the private place screen through
     * ConfirmListener.
     */
    override fun onConfirm() {
        val event = AddressEvent.ConfirmAddress
        // The event carries fixed category and action keys, the confirm event's label and name,
        // and a null auth method.
        val params = HashMap<String, String?>()
        params["label"] = event.label
        params["category"] = "Address"
        params["action"] = "button_click"
        params["event_name"] = event.eventName
        params["auth_method"] = null
        AnalyticsTracker.dispatchEvent(AnalyticsEventType.AuthClick, EventExtras(params))

        val viewModel = mapViewModel
        // Null when no place is selected, in which case nothing is checked or observed. Otherwise
        // the stream starts with a Processing item, so the check counts as running before the
        // repository answers.
        val cartConflictObservable =
            viewModel.selectedPlaceLiveData.value?.let { place ->
                viewModel.pickupRepository
                    .observeCartCompatibility(
                        place.storeId,
                        place.placeId,
                        Type.IXLATIA_POINT,
                        emptyList()
                    )
                    .toObservable()
            }?.let { it.startWith(Resource.Processing<Any>()).toLiveData() }
        // Observed until the check stops processing
        cartConflictObservable?.observeUntilFalse(viewLifecycleOwner) { resource: Resource<*> ->
            when (resource) {
                is Resource.Success -> when (val data = resource.requireData()) {
                    is DestinationCheckResult.Changed -> {
                        // The new destination goes to the shared view model, then the stack pops
                        // up to and including the pickup point list.
                        addressViewModel.selectDestination(data.destination)
                        navController().popBackStack(R.id.pickupPointList, true)
                    }
                    is DestinationCheckResult.ActionRequired -> {
                        // Conflicts open a screen that receives the destination together with its
                        // conflicts.
                        navController().navigate(
                            ToConflictAction(
                                AddressCartConflict(data.destination, data.conflicts)
                            )
                        )
                    }
                    else -> Unit
                }
                is Resource.Error -> {
                    // The duration -1 is Snackbar.LENGTH_SHORT.
                    Snackbar.make(requireView(), resource.errorMessageFor(this@PickupFragment), -1).show()
                }
                else -> Unit
            }
            // Success and Error both return false, so each confirm handles exactly one outcome.
            resource is Resource.Processing
        }
    }
}

/*
 * Shows pickup points as a list and lets the user search an address to move the results. Location
 * permissions are requested in onCreate. The view is bound by hand in onCreateView and released in
 * onDestroyView. onViewCreated connects the view model's LiveData to the list adapter and the
 * address suggestions, and forwards checkbox and debounced search text to view model subjects.
 * When the presenter reports shown items, details of the ones not cached yet are fetched on a
 * background executor. Tapping a place opens the map screen for that point; the map tab goes back.
 */
package cz.ixlatia.app.ui.pickup.list

import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenView
import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R
import cz.ixlatia.framework.base.ToolbarNavFragment
import cz.ixlatia.app.ui.common.DebouncedTextWatcher
import cz.ixlatia.app.ui.components.ClearableAutoCompleteTextView
import cz.ixlatia.app.vm.pickuplist.PickupListViewModel
import cz.ixlatia.common.registerPermissionLauncher
import cz.ixlatia.common.requestPermissions
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.framework.errorMessageFor
import cz.ixlatia.app.repositories.PointIdsNotCachedFilter
import databinding.ScreenPickupListBinding
import executors.AppExecutors
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.map.pickup.MapItem
import app.map.pickup.PickupPlaceData
import app.ui2.ProgressIndicatorHelper
import typeswitch.TypeSwitchBinding

class PickupListFragment : ToolbarNavFragment(), PickupListAdapter.PlaceSelectListener {

    val viewModel: PickupListViewModel by viewModel()
    /**
     * Non-null only from onCreateView until onDestroyView; reading it outside that span fails on
     * the double-bang in onViewCreated.
     */
    private var binding: ScreenPickupListBinding? = null

    private val adapter = PickupListAdapter(this)
    /**
     * Lazy because requireContext needs the fragment attached, which is not yet true while
     * properties initialise.
     */
    private val addressAdapter by lazy {
        AddressAutocompleteAdapter(requireContext(), this)
    }

    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    /**
     * Created as a property initializer, so it already exists when onCreate hands it to
     * requestPermissions.
     */
    private val permissionLauncher = registerPermissionLauncher(this)

    override fun trackScreenView() {
        super.trackScreenView()
        AnalyticsTracker.trackScreenView(
            ScreenView(14, ScreenId.PickupList, "Pickup points list")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, so a recreated fragment asks again; the result is handled by
        // LocationPermissionCallback.
        requestPermissions(
            permissionLauncher,
            this,
            LocationPermissionCallback(this),
            locationPermissions
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.screen_pickup_list, container, false)
        val root = v as ConstraintLayout
        // Builds the exception for a missing child, naming its resource, for example a layout
        // without R.id.toolbar fails with that id's full resource name.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
        }
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(v, R.id.recyclerView)
            ?: throw missingView(R.id.recyclerView)
        val searchInput = ViewBindings.findChildViewById<ClearableAutoCompleteTextView>(v, R.id.searchInput)
            ?: throw missingView(R.id.searchInput)
        val showOnlyPubliclyAvailable = ViewBindings.findChildViewById<MaterialCheckBox>(v, R.id.showOnlyPubliclyAvailable)
            ?: throw missingView(R.id.showOnlyPubliclyAvailable)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(v, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        // Only checked for presence; the binding does not keep it.
        ViewBindings.findChildViewById<ConstraintLayout>(v, R.id.top_view)
            ?: throw missingView(R.id.top_view)
        val typeSwitch = ViewBindings.findChildViewById<View>(v, R.id.type_switch)
            ?: throw missingView(R.id.type_switch)
        val b = ScreenPickupListBinding(
            root,
            recyclerView,
            searchInput,
            showOnlyPubliclyAvailable,
            toolbar,
            TypeSwitchBinding.bind(typeSwitch)
        )
        binding = b
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Taken as a non-null local, so the observers and listeners below keep using this binding
        // without further null checks.
        val binding = binding!!
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar, navigator(), null)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        PickupListPresenter(
            adapter,
            binding.recyclerView,
            { items: List<MapItem> ->
                val ids = items.map { it.id }
                val repository = viewModel.repository
                // Ids of the shown places whose details are not cached yet
                val missingIds = repository.cacheSubject.take(1).map { cache -> PointIdsNotCachedFilter(ids)(cache).map { it.toLong() } }
                    .doOnError { }
                // single(emptyList()) emits that one list, or an empty list if the cache completes
                // without a value, which turns the load into a call with no ids.
                val fetch = missingIds.single(emptyList()).flatMapCompletable { idsToLoad ->
                    repository.loadDetails(idsToLoad)
                }
                    .doOnError { }
                    .subscribeOn(Schedulers.from(AppExecutors.background))
                    .subscribe({ }, { })
                // The subscription is owned by the repository's disposables, not by this view, so
                // it may outlive the fragment's view.
                repository.disposables.add(fetch)
            }
        )

        viewModel.pickupListLiveData.observe(viewLifecycleOwner, { resource ->
            ProgressIndicatorHelper.updateProgressIndicator(resource is Resource.Processing, requireContext(), this)
            when (resource) {
                is Resource.Success -> @Suppress("UNCHECKED_CAST") adapter.submitList(resource.data as List<MapItem>?) {
                    // Runs after the adapter accepts the new list, so each new result set starts
                    // at the top.
                    binding.recyclerView.scrollToPosition(0)
                }
                is Resource.Error -> Snackbar.make(binding.root, resource.errorMessageFor(this), Snackbar.LENGTH_SHORT).show()
                is Resource.Processing -> Unit
            }
        })

        // The listener pushes the checked state into showOnlyPublicSubject and raises isLoading
        // only when the state really changes.
        binding.showOnlyPubliclyAvailable.setOnCheckedChangeListener(ShowOnlyPubliclyAvailableListener(this))

        val typeSwitch = binding.typeSwitch
        // This screen is the list, so its tab gets the primary colour and the map tab gets the
        // normal text colour.
        typeSwitch.listTab.setTextColor(ContextCompat.getColor(typeSwitch.listTab.context, R.color.colorPrimary))
        (typeSwitch.mapTab as TextView).setTextColor(
            ContextCompat.getColor((typeSwitch.mapTab as TextView).context, R.color.textColorPrimary)
        )
        typeSwitch.mapTab.setOnClickListener {
            // The map tab uses back navigation instead of a new destination, so the map screen has
            // to be the entry below this one.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Required by the adapter's addAll override, which sends its own single notification after
        // clear and super.addAll.
        addressAdapter.setNotifyOnChange(false)

        binding.searchInput.apply {
            // Picking a suggestion fills the input with its label through the filter's
            // convertResultToString, then drops focus.
            setOnItemClickListener { _, _, _, _ -> clearFocus() }
            // Clearing the input also empties the suggestions, so the drop-down does not show
            // stale addresses.
            setOnClearClickListener { addressAdapter.clear() }
            setAdapter(addressAdapter)
            addTextChangedListener(object : DebouncedTextWatcher() {
                override fun onDebouncedTextChanged(text: Editable?) {
                    // Only the text left after the debounce reaches messageSubject, wrapped as an
                    // Optional.
                    viewModel.messageSubject.onNext(text.toString().toOptional())
                }
            })
        }

        viewModel.destinationLiveData.observe(viewLifecycleOwner, { resource ->
            when (resource) {
                is Resource.Success -> resource.requireData().let { @Suppress("UNCHECKED_CAST") addressAdapter.addAll(it as Collection<cz.ixlatia.app.models.AutocompleteAddress>) }
                is Resource.Error -> Snackbar.make(requireView(), resource.errorMessageFor(this), Snackbar.LENGTH_SHORT).show()
                is Resource.Processing -> Unit
            }
        })
    }

    override fun onPlaceClick(place: PickupPlaceData) {
        // The chosen place is passed to the map screen under the "point" key.
        navigator().navigate(ToMapAction().apply {
            arguments.put("point", place.place)
        })
    }
}

/*
 * Runs an address search screen with a text field, a suggestion list, a map area and a submit
 * button. Debounced typing in the field goes from searchTextWatcher through the view model's
 * repository API, and each Resource it yields is handed to AutoCompleteLookupHandler. Picking a
 * suggestion sends a confirm request, and its detail Resource goes to AutoCompleteDetailHandler.
 * The screen then redraws from suggestionsLiveData and writes the chosen address into the field
 * with the watcher detached. The binding exists only between onCreateView and onDestroyView, and
 * every Rx subscription is also added to the view model's disposables.
 */
package cz.ixlatia.app.ui.address

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import cz.ixlatia.api.FunctionAdapter
import cz.ixlatia.api.ConfirmAutocompleteAddressResponseMapper
import cz.ixlatia.api.AddressLookupResponseMapper
import cz.ixlatia.api.dto.response.address.AutocompleteAddressDtoV2
import cz.ixlatia.api.dto.response.address.AddressLookupDataDto
import cz.ixlatia.app.models.AutoCompleteAddressDetail
import network.result.NetworkResult
import cz.ixlatia.app.models.AutoCompleteAddressV2
import cz.ixlatia.app.models.AutoCompleteLookupResult
import cz.ixlatia.app.repositories.AutoCompleteAddressDetailMapper
import cz.ixlatia.app.repositories.AutoCompleteLookupResultMapper
import cz.ixlatia.app.repositories.ThrowableLocalizedErrorMapper
import cz.ixlatia.app.repositories.ThrowableToErrorResource
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.components.ClearableAutoCompleteTextView
import cz.ixlatia.app.ui.common.DebouncedTextWatcher
import cz.ixlatia.app.vm.address.AddressInputViewModel
import cz.ixlatia.app.vm.address.AutoCompleteDetailHandler
import cz.ixlatia.app.vm.address.AutoCompleteLookupHandler
import cz.ixlatia.common.logAndReport
import cz.ixlatia.common.registerPermissionLauncher
import cz.ixlatia.common.requestPermissions
import cz.ixlatia.common.setVisible
import cz.ixlatia.domain.common.Resource
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenView
import app.recycler.decoration.LastItemOffsetDecoration
import com.sezamo.app.R
import app.ui.binding4.FragmentAddressInputBinding
import app.ui.binding4.MaterialToolbarBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressInputFragment : NavigationFragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Koin-provided view model; the watcher and the suggestion listener read its sessionId,
     * addressRepository and disposables, so both depend on it rather than on state held here.
     */
    private val viewModel by viewModel<AddressInputViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below assumes the view
     * exists and throws if it is used outside that window.
     */
    var binding: FragmentAddressInputBinding? = null

    private val locationPermissions = arrayOf(
        ACCESS_FINE_LOCATION,
        ACCESS_COARSE_LOCATION
    )
    /**
     * Created as a property, so it exists for the fragment's whole life;
     * onUseAddressCurrentLocationClick passes it to requestPermissions.
     */
    private val permissionLauncher =
        registerPermissionLauncher(this)

    private val searchTextWatcher = object : DebouncedTextWatcher() {
        // Holds the latest lookup subscription, so a newer query disposes the older one before its
        // result can reach the handler after the newer one's.
        private var lookupDisposable: io.reactivex.disposables.Disposable? = null

        override fun onDebouncedTextChanged(text: Editable?) {
            val addressViewModel = viewModel
            // Null text becomes an empty string, which takes the empty-query branch.
            val query = (text ?: "").toString()
            val sessionId = addressViewModel.sessionId
            val repository = addressViewModel.addressRepository
            val results: io.reactivex.Flowable<Resource<AutoCompleteLookupResult>>
            // An empty query makes no network call; the handler gets a single Success wrapping an
            // empty AutoCompleteLookupResult.
            if (query.isEmpty()) {
                results = io.reactivex.Flowable.just(Resource.Success(AutoCompleteLookupResult()))
            } else {
                // Looks the query up and maps the response (or the error) to a resource, starting with processing
                val service = repository.api
                val lookup = service.destinationApi.autocompleteAddress(sessionId, "v3", 5, query)
                val responseMapper = io.reactivex.functions.Function(AddressLookupResponseMapper(service)::invoke)
                // The request runs on the service's scheduler. toFlowable gives both branches the
                // same Flowable type so they share the subscription code below.
                val lookupFlowable = lookup.map(responseMapper)
                    .subscribeOn(service.scheduler).toFlowable()
                // The mappers are applied as the merged ApiMapFunction (kind 3) and
                // IndexedFunctionAdapter (kind 4) apply them
                @Suppress("UNCHECKED_CAST")
                val mapped = lookupFlowable.map(
                    io.reactivex.functions.Function<Any, Resource<AutoCompleteLookupResult>> { AutoCompleteLookupResultMapper(it as NetworkResult<AddressLookupDataDto>) }
                )
                // Errors become an error Resource instead of ending the stream, and
                // Processing(null) is emitted first. Typing "Pra" therefore yields Processing,
                // then one Success or one error Resource.
                @Suppress("UNCHECKED_CAST")
                results = mapped.onErrorReturn(
                    io.reactivex.functions.Function<Throwable, Resource<AutoCompleteLookupResult>> { ThrowableToErrorResource()(it) as Resource<AutoCompleteLookupResult> }
                ).startWith(Resource.Processing(null))
            }
            // Hands each result to the handler, as the merged DispatchingFunctionAdapter (kind 6) does
            lookupDisposable?.dispose()
            // A new handler is built for every query; it wraps only the view model, so it keeps no
            // state between queries.
            val handler = AutoCompleteLookupHandler(addressViewModel)
            val onResult = io.reactivex.functions.Consumer<Resource<AutoCompleteLookupResult>> { handler(it) }
            // onResult runs for each item, and the other callbacks do nothing. The previous lookup
            // has already been disposed at this point, so only the current query's stream is live.
            val disposable = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                results,
                onResult,
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
            // Stored twice: the view model's composite covers teardown, and lookupDisposable lets
            // the next keystroke cancel this query.
            addressViewModel.disposables.add(disposable)
            lookupDisposable = disposable
        }
    }

    private val suggestionsAdapter = AddressAutocompleteAdapter(object : AddressSelectionListener {
        override fun onAddressSelected(address: AutoCompleteAddressV2) {
            val addressViewModel = viewModel
            val sessionId = addressViewModel.sessionId
            // Without a session id no request is sent and the case is only reported; the keyboard
            // is hidden either way.
            if (sessionId != null) {
                val repository = addressViewModel.addressRepository
                // Copies each field of the chosen suggestion into the confirm request; a null
                // location sends null longitude and latitude.
                val request = AutocompleteAddressDtoV2(
                    address.externalId,
                    address.serviceType, address.suggestText, address.suggestHint,
                    address.country, address.countryCode, address.region, address.city,
                    address.street, address.houseNumber, address.streetNumber,
                    address.location?.longitude,
                    address.location?.latitude,
                    address.importance, address.postalNumber, address.description,
                    address.quarter, address.evidenceNumber, address.evidenceNumberResult
                )
                // Loads the detail of the chosen suggestion and hands the result to the view model
                val service = repository.api
                val detail = service.destinationApi.confirmAutocompleteAddress(sessionId, "v3", request)
                val responseMapper = io.reactivex.functions.Function(ConfirmAutocompleteAddressResponseMapper(service)::invoke)
                // Same pattern as the lookup: the response is mapped by
                // ConfirmAutocompleteAddressResponseMapper and subscribed on the service's
                // scheduler.
                val detailFlowable = detail.map(responseMapper)
                    .subscribeOn(service.scheduler).toFlowable()
                // Wraps AutoCompleteAddressDetailMapper as the Rx map function, turning the mapped
                // response into a detail Resource.
                val mapped = detailFlowable.map(
                    FunctionAdapter(3, AutoCompleteAddressDetailMapper as (Any?) -> Any?)
                )
                // The error mapper and the handler are applied as the merged
                // DispatchingFunctionAdapter (kind 2) and o0_2 (kind 5) apply them
                val errorHandled = mapped.onErrorReturn(
                    io.reactivex.functions.Function<Throwable, Any> { ThrowableLocalizedErrorMapper(it) }
                )
                // The handler sees Processing first, then either the mapped detail or the
                // localized error from the line above.
                val withProcessing = errorHandled.startWith(cz.ixlatia.domain.common.Resource.Processing<Any>())
                val handler = AutoCompleteDetailHandler(addressViewModel)
                @Suppress("UNCHECKED_CAST")
                val onResult = io.reactivex.functions.Consumer<Any> { handler(it as Resource<AutoCompleteAddressDetail>) }
                // Unlike the lookup, no earlier detail subscription is disposed here, so each
                // selection gets its own subscription in the view model's composite.
                val disposable = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                    withProcessing,
                    onResult,
                    io.reactivex.internal.functions.Functions.emptyConsumer(),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
                ).subscribe()
                addressViewModel.disposables.add(disposable)
            } else {
                logAndReport("SKILLZ LOGGER", "SessionId is null, this case should not occur")
            }
            // Runs after the request is started, or after the report when there is no session.
            hideKeyboard()
        }

        // The locate-me row asks for fine and coarse location through the launcher created with
        // the fragment, passing moveLastKnownLocation as the callback.
        override fun onUseAddressCurrentLocationClick() {
            requestPermissions(permissionLauncher, this@AddressInputFragment, {
                viewModel.moveLastKnownLocation()
            }, locationPermissions)
        }
    })

    override fun trackScreenView() {
        super.trackScreenView()
        // Sends this screen's ScreenView after the base class's tracking has run.
        AnalyticsTracker.trackScreenView(ScreenView(14, ScreenId.AddressSetup, "Setup address"))
    }

    /**
     * A field without focus gets its caret at 0 and a focused one at the end. For example, with
     * "Main 5" focused the caret goes to 6.
     */
    private fun restoreSearchCursor() = with(binding!!) {
        if (!searchInput.isFocused) {
            searchInput.setSelection(0)
        } else {
            searchInput.setSelection(searchInput.text.length)
        }
    }

    /**
     * Each required child is looked up in turn, and missingId is updated before each lookup. The
     * first absent view therefore names the exception. deleteAddress, hintIcon, mapFragment,
     * marker and shader are only checked and not kept in the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.screen_address_input, container, false)
        var missingId = R.id.deleteAddress
        if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.deleteAddress) as MaterialButton?) != null) {
            missingId = R.id.hintIcon
            if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.hintIcon) as AppCompatImageView?) != null) {
                missingId = R.id.hintText
                val hintText = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.hintText) as TextView?
                if (hintText != null) {
                    missingId = R.id.infoView
                    val infoView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.infoView) as LinearLayout?
                    if (infoView != null) {
                        missingId = R.id.mapFragment
                        if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.mapFragment) as FragmentContainerView?) != null) {
                            missingId = R.id.marker
                            if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.marker) as ImageView?) != null) {
                                missingId = R.id.recycler
                                val recycler = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.recycler) as RecyclerView?
                                if (recycler != null) {
                                    missingId = R.id.searchInput
                                    val searchInput =
                                        androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.searchInput) as ClearableAutoCompleteTextView?
                                    if (searchInput != null) {
                                        missingId = R.id.shader
                                        if (androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.shader) as View? != null) {
                                            missingId = R.id.submitAddress
                                            val submitAddress =
                                                androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.submitAddress) as MaterialButton?
                                            if (submitAddress != null) {
                                                missingId = R.id.suggestionsWrapper
                                                val suggestionsWrapper =
                                                    androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.suggestionsWrapper) as MaterialCardView?
                                                if (suggestionsWrapper != null) {
                                                    missingId = R.id.toolbarInclude
                                                    val toolbarInclude = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.toolbarInclude) as View?
                                                    if (toolbarInclude != null) {
                                                        // The included toolbar view serves as both the root
                                                        // and the toolbar of its binding.
                                                        val toolbar = toolbarInclude as MaterialToolbar
                                                        val toolbarBinding = MaterialToolbarBinding(0, toolbar, toolbar)
                                                        val root = view as ConstraintLayout
                                                        binding = FragmentAddressInputBinding(
                                                            root, hintText, infoView,
                                                            recycler, searchInput, submitAddress,
                                                            suggestionsWrapper, toolbarBinding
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
                }
            }
        }
        // Reached only when some lookup above returned null; getResourceName gives the full
        // package:type/name form of that id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so any later binding!! fails fast
        // instead of touching stale views.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Connects the toolbar to the fragment's NavController on every resume, using the binding
        // created in onCreateView.
        androidx.navigation.ui.NavigationUI.setupWithNavController(binding!!.toolbarInclude.toolbar as MaterialToolbar, androidx.navigation.fragment.NavHostFragment.findNavController(this))
    }

    override fun onStop() {
        // Closes the keyboard before the base class stops the fragment.
        hideKeyboard()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recycler.addItemDecoration(LastItemOffsetDecoration(requireContext()))

        // Sets the toolbar as the activity's support action bar; onResume later links this same
        // toolbar to navigation.
        requireAppCompatActivity().setSupportActionBar(binding!!.toolbarInclude.toolbar as MaterialToolbar)

        binding!!.submitAddress.setOnClickListener { viewModel.saveAddress() }

        // Runs on both gaining and losing focus, because the listener ignores the view and the
        // focus flag.
        binding!!.searchInput.setOnFocusChangeListener { _, _ ->
            viewModel.onFocusReceived()
            viewModel.searchForLastQueryIfNeed()
        }
        binding!!.recycler.adapter = suggestionsAdapter

        // Each focus-reset event is acted on at most once, via handleIfNotHandled.
        viewModel.focusResetEvent.observe(viewLifecycleOwner) { event ->
            event.handleIfNotHandled(AddressInputFocusReset(this@AddressInputFragment))
        }
        viewModel.suggestionsLiveData.observe(viewLifecycleOwner) { vo ->
            val address = vo.address
            // A null address counts as invalid, so the submit button is hidden and the info view
            // shown.
            val isValid = address?.isValid ?: false

            with(binding!!) {
                submitAddress.setVisible(isValid)
                infoView.setVisible(!isValid)
                // The move-to-urban-area hint appears only when the state is not initial and the
                // response was empty; every other case shows the scroll hint.
                if (vo.isInit || !vo.isEmptyResponse) {
                    hintText.setText(R.string.address_map_scroll_info)
                } else {
                    hintText.setText(R.string.address_map_move_to_urban_area)
                }

                // The card is hidden for an empty list, and the adapter still receives the list so
                // its content matches.
                suggestionsWrapper.setVisible(vo.suggestions.isNotEmpty())
                suggestionsAdapter.submitList(vo.suggestions)

                if (address != null) {
                    val formattedAddress = address.display
                    // Swap the text without triggering a new lookup
                    searchInput.removeTextChangedListener(searchTextWatcher)
                    searchInput.setText(formattedAddress)
                    // Comes after setText so the caret placement applies to the new text, and
                    // before the watcher is reattached.
                    restoreSearchCursor()
                    // Pairs with the removal above, so the field keeps exactly one watcher.
                    searchInput.addTextChangedListener(searchTextWatcher)
                }
            }
        }
        // Address-check results are also handled at most once per event.
        viewModel.checkResultEvent.observe(viewLifecycleOwner) { event ->
            event.handleIfNotHandled(AddressCheckResultHandler(this@AddressInputFragment))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Attached after super restores the view state, so text restored from saved state does not
        // start a lookup; a recreated view gets the watcher once more.
        binding!!.searchInput.addTextChangedListener(searchTextWatcher)
    }
}

/*
 * Lists saved addresses in a RecyclerView fed by the view model's addresses LiveData, with its
 * loading LiveData driving the progress indicator. Picking an address checks cart compatibility
 * through the repository, then either opens the conflict screen or shows an error snackbar.
 * Picking a destination type runs a cached update stream that refreshes the addresses. An
 * activity-scoped selection view model is shared, so a destination chosen elsewhere in the
 * activity pops a duplicate address list entry here.
 */
package cz.ixlatia.app.ui.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R
import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.models.DestinationCheckResult
import cz.ixlatia.app.models.IStoreAware
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.utils.observeResult
import cz.ixlatia.app.ui.utils.findNavController
import cz.ixlatia.app.vm.address.AddressListViewModel
import cz.ixlatia.app.vm.address.DestinationSelectionViewModel
import cz.ixlatia.app.vm.address.RefreshAddressesLambda
import cz.ixlatia.app.vm.address.ResourceToStateMapper
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.observeData
import cz.ixlatia.common.observeUntilFalse
import cz.ixlatia.common.toLiveData
import cz.ixlatia.common.toLiveDataFromSingle
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.store.StoreType
import cz.ixlatia.framework.errorMessageFor
import address.AddressListPlace
import io.reactivex.rxkotlin.plusAssign
import app.mapper.mapAddressInput
import app.mapper.mapType
import com.google.android.play.core.assetpacks.x0_2
import io.reactivex.BackpressureStrategy
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui2.ProgressIndicatorHelper.removeFragmentProgressIndicator
import app.ui2.ProgressIndicatorHelper.showFragmentProgressIndicator
import app.ui2.ProgressIndicatorHelper.updateProgressIndicator
import app.ui.binding4.BadgeReservationBinding

class AddressListFragment :
	NavigationFragment(),
	AddressListAdapter.AddressListListener {

	/**
	 * Per-fragment view model whose repository, disposables and LiveData the callbacks below all
	 * use.
	 */
	private val viewModel by viewModel<AddressListViewModel>()

	// Delegate view-model which must be scoped for an activity!
	private val viewModelDelegate by activityViewModels<DestinationSelectionViewModel>()

	private var _binding: BadgeReservationBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
	 * touch it.
	 */
	private val binding get() = _binding!!
	/**
	 * Created with the fragment, so it outlives each view and is reattached to every new recycler
	 * in onViewCreated.
	 */
	private val adapter = AddressListAdapter(this)

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// A true result returned under AddressListResultKey makes the view model re-observe the
		// cart; a false result changes nothing.
		observeResult(AddressListResultKey(), findNavController()) { hasChanges ->
			if (hasChanges) viewModel.observeCart(true)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Drop the extra address list screen when more than one is on the back stack
		viewModelDelegate.destinations.observe(this, ConsumableEvent.ConsumableEventObserver<Destination>(ConsumableEvent.Strategy.CONSUME) {
			// Counts back stack entries with the address list id. For example, two entries give a
			// count of 2, so one pop leaves a single address list.
			val addressListBackStackCount = findNavController().currentBackStack.value.count { backStackEntry ->
				backStackEntry.destination.id == R.id.addressList
			}
			if (addressListBackStackCount > 1) findNavController().popBackStack()
		})
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = BadgeReservationBinding.bind(
			inflater.inflate(R.layout.screen_address_list, container, false)
		)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// Cleared so the destroyed view hierarchy is not kept alive by the fragment.
		_binding = null
	}

	override fun onResume() {
		super.onResume()

		setupToolbar(
			binding.includeAppbar.toolbar,
			findNavController(),
			null
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val currentBinding = binding
		super.onViewCreated(view, savedInstanceState)

		with(currentBinding.recycler) {
			layoutManager = LinearLayoutManager(requireContext())
			adapter = this@AddressListFragment.adapter
		}

		// Observe addresses and submit to adapter
		viewModel.addresses.observe(viewLifecycleOwner) { adapter.submitList(it) }

		// True shows the progress indicator and false hides it.
		viewModel.loading.observe(viewLifecycleOwner) { loading ->
			updateProgressIndicator(loading, requireContext(), this)
		}
	}

	override fun onAddressSelected(place: AddressListPlace<IStoreAware>) {
		// The observer below hides this once a result other than Processing arrives.
		showFragmentProgressIndicator(requireContext(), this)

		val storeAware = place.data
		// Prefer the Ixlatia store, otherwise fall back to the first one
		val store = storeAware.stores.firstOrNull { it.type == StoreType.IXLATIA } ?: storeAware.stores[0]
		val placeId = storeAware.id
		val destinationType = place.type.mapType()
		val storeId = store.storeId
		// Null address inputs are dropped before each one is mapped to the repository's input
		// form.
		val addressInputs = x0_2.t0(place.address.addressInputsVo.filterNotNull()).map { it.mapAddressInput() }

		// doOnSuccess passes each result to the view model's state through ResourceToStateMapper
		// before the observer sees it. ActionRequired opens the conflict screen with its
		// destination and conflicts, while Changed needs nothing here.
		viewModel.repository.observeCartCompatibility(storeId, placeId, destinationType, addressInputs)
			.doOnSuccess { ResourceToStateMapper(viewModel)(it) }
			.toLiveDataFromSingle()
			.observeUntilFalse(viewLifecycleOwner) { resource ->
				when (resource) {
					is Resource.Success ->
						when (resource.data) {
							is DestinationCheckResult.ActionRequired ->
								findNavController().navigate(
									ToConflictAddressAction(
										AddressCartConflict(
											(resource.data as DestinationCheckResult.ActionRequired).destination,
											(resource.data as DestinationCheckResult.ActionRequired).conflicts
										)
									)
								)
							is DestinationCheckResult.Changed -> Unit
						}
					is Resource.Error ->
						Snackbar.make(
							binding.root,
							resource.errorMessageFor(this),
							Snackbar.LENGTH_SHORT
						).show()
					is Resource.Processing -> Unit
				}

				// The returned flag decides whether observeUntilFalse keeps listening. For
				// example, Processing returns true, so the indicator stays and observation goes
				// on; Success or Error returns false, which hides it and stops observing.
				val processing = resource is Resource.Processing
				updateProgressIndicator(processing, requireContext(), this)
				processing
			}
	}

	override fun onDestinationTypeSelected(
		type: Destination.Type,
		place: AddressListPlace<IStoreAware>
	) {
		showFragmentProgressIndicator(requireContext(), this)

		val placeId = place.data.id
		// cache() shares one upstream call. The subscribe below starts it and stores it in the
		// view model's disposables, and the LiveData replays the cached result instead of calling
		// setDestinationType again.
		val destinationUpdates = viewModel.repository.setDestinationType(type, placeId)
			.toObservable()
			.doOnNext(RefreshAddressesLambda(viewModel))
			.cache()
		val disposable = destinationUpdates.subscribe()
		viewModel.disposables += disposable

		// The first emission hides the indicator shown above; by then RefreshAddressesLambda has
		// already run through doOnNext.
		destinationUpdates.toLiveData(BackpressureStrategy.LATEST).observeData(viewLifecycleOwner) {
			removeFragmentProgressIndicator(this)
		}
	}

	override fun onAddAddress() {
		findNavController().navigate(R.id.toAddressType, null, null)
	}
}

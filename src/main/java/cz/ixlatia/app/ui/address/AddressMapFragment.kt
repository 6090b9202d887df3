/*
 * Shows a map for address input and shares AddressInputViewModel with its parent fragment.
 * onMapConfigured adds a camera-idle listener and a move-started listener; the move-started
 * listener records every move reason and raises the view model's tooltip event for user gestures.
 * Each location the view model emits passes through LocationObserver to LocationHandler, which
 * hands it to withMap. On stop, a location handler and a zoom filter are built and run on the
 * current map before the base class stops.
 */
package cz.ixlatia.app.ui.address

import org.koin.android.ext.android.getKoinScope
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.GoogleMap
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.app.vm.address.AddressInputViewModel
import map.fragment.MapFragment

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class AddressMapFragment : MapFragment() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    // The view model is shared with the parent fragment.
    val viewModel: AddressInputViewModel by lazy {
        // The view model is resolved lazily through Koin against the parent's ViewModelStore,
        // creation extras and scope. The first access must happen while this fragment has a parent
        // fragment, because requireParentFragment throws otherwise.
        val fragment = requireParentFragment()
        val viewModelStore = fragment.viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        org.koin.androidx.viewmodel.resolveViewModel(AddressInputViewModel::class, viewModelStore, null, extras, null, scope, null)
    }

    /** The reason the camera last started moving (1: the user's gesture); -1 before any move. */
    var pendingMarkerIndex = -1

    override fun onMapConfigured(map: GoogleMap) {
        map.setOnCameraIdleListener(AddressMapReadyCallback(this))
        // Every reason is stored, but only a gesture (1) sends the tooltip event.
        map.setOnCameraMoveStartedListener { reason ->
            pendingMarkerIndex = reason
            if (pendingMarkerIndex == 1) {
                // Each gesture assigns a new ConsumableEvent object rather than reusing the last
                // one.
                viewModel.displayTooltipEvent.value = ConsumableEvent(true)
            }
        }
    }

    override fun onStop() {
        // The filter is built from the map that withMap supplies. It is then applied to the
        // fragment's map property only if that property is non-null. All of this is set up before
        // super.onStop runs.
        withMap {
            val locationHandler = AddressMapLocationHandler(this@AddressMapFragment, it)
            val filter = CameraZoomFilter(this@AddressMapFragment, ZoomLevelCheck, locationHandler)
            this@AddressMapFragment.map?.let { filter.invoke(it) }
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so locations stop arriving once the view is
        // destroyed.
        viewModel.location.observe(viewLifecycleOwner, LocationObserver(LocationHandler(this)))
    }
}

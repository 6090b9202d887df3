package cz.ixlatia.app.ui.address

import org.koin.android.ext.android.getKoinScope
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import androidx.compose.ui.graphics.colorspace.r_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import cz.ixlatia.app.vm.address.AddressViewModel2
import map.fragment.MapFragment
import mapcontrol.CameraIdleListenerStub
import mapcontrol.CameraMoveStartedListenerStub
import mapcontrol.MapController
import viewmodel.ViewModelResolver

/**
 * Map screen whose camera changes feed the shared address view model.
 */
class AddressMapFragment : MapFragment() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    // The view model is shared with the parent fragment.
    val viewModel: AddressViewModel2 by lazy {
        val fragment = requireParentFragment()
        val viewModelStore = ZoomHolderStore(fragment).fragment.viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        ViewModelResolver.resolve(AddressViewModel2::class, viewModelStore, extras, null, scope, null)
    }

    var state = -1

    override fun onMapConfigured(mapController: MapController) {
        val delegate = mapController.delegate
        val idleHandler = CameraIdleHandler(this)
        // A RemoteException from the map delegate is rethrown wrapped in the unchecked
        // RuntimeRemoteException.
        try {
            delegate.setOnCameraIdleListener(CameraIdleListenerStub(idleHandler))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val moveHandler = r_2(this, 9)
        try {
            delegate.setOnCameraMoveStartedListener(CameraMoveStartedListenerStub(moveHandler))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun onStop() {
        // The camera check runs before super.onStop(), while the fragment is not yet stopped.
        withMap {
            val locationHandler = AddressMapLocationHandler(this@AddressMapFragment, this)
            val filter = CameraZoomFilter(this@AddressMapFragment, ZoomLevelCheck, locationHandler)
            // With no map, the zoom filter is skipped.
            this@AddressMapFragment.map?.let { filter.invoke(it) }
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed.
        viewModel.location.observe(viewLifecycleOwner, LocationObserver(LocationHandler(this)))
    }
}

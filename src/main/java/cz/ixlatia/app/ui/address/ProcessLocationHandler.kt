/*
 * Sends a received LatLngZoom to the fragment's view model as a LatLng built from its latitude and
 * longitude. The zoom level is dropped.
 */
package cz.ixlatia.app.ui.address

import address.LatLngZoom
import com.google.android.gms.maps.model.LatLng

class ProcessLocationHandler(private val fragment: AddressMapFragment) :
    (LatLngZoom) -> Unit {

    override fun invoke(destination: LatLngZoom) {
        fragment.viewModel.updateLocation(LatLng(destination.latitude, destination.longitude))
    }
}

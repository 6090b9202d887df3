/*
 * Handles a picked location by passing it to the fragment's view model, always publishing it and
 * applying it only when zoomed in.
 */
package cz.ixlatia.app.ui.address

import address.LatLngZoom
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap as MapController

class AddressMapLocationHandler(
    private val fragment: AddressMapFragment,
    private val withMap: MapController
) : (LatLngZoom) -> Unit {
    override fun invoke(location: LatLngZoom){
        with(fragment) {
            with(viewModel) {
                // Strict test: zoom 14.0 skips updateLocation, zoom 14.5 runs it.
                val mapVisibleZoom = withMap.cameraPosition.zoom > 14f
                if (mapVisibleZoom) {
                    updateLocation(LatLng(location.latitude, location.longitude))
                }
                selectedLocation.onNext(location)
            }

        }
    }
}

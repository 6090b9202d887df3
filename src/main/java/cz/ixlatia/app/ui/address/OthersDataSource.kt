/*
 * Moves the map camera at once, without animation, to a stored location.
 */
package cz.ixlatia.app.ui.address

import address.LatLngZoom
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap as MapController

class OthersDataSource(

    private val location: LatLngZoom
) : (MapController) -> Unit {
    override fun invoke(withMap: MapController) {
        // A location without a zoom opens at level 17; one with zoom 12 opens at 12.
        withMap.moveCamera(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude),
                location.zoom ?: 17f

            )
        )
    }
}

/*
 * Hands the camera's target and zoom to a callback only when the zoom passes the given test and
 * the fragment's pendingMarkerIndex equals 1; otherwise nothing is called.
 */
package cz.ixlatia.app.ui.address

import address.LatLngZoom
import com.google.android.gms.maps.GoogleMap as MapController

class CameraZoomFilter(
    private val fragment: AddressMapFragment,
    private val zoomCondition : (Float) -> Boolean,
    private val block: (LatLngZoom) -> Unit
):(MapController) -> Unit {
   override fun invoke(withMap: MapController) {
       with(fragment) {
           withMap.cameraPosition
               .takeIf { zoomCondition.invoke(it.zoom) }
               .takeIf { pendingMarkerIndex == 1 }
               ?.let { block.invoke(LatLngZoom(it.target, it.zoom)) }
       }
   }
}

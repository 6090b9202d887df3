package app.notifications

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import cz.ixlatia.app.ui.map.marker.PickupClusterRenderer
import sheet.PickupPlaceItem

/**
 * The pickup map's marker taps: a marker the renderer drew for a place or a cluster goes to the
 * cluster manager (its click callbacks); any other marker, such as the selected place's pin, is
 * consumed so the map does not move to it.
 */
class MarkerClickHandler(
    val map: GoogleMap,
    val renderer: PickupClusterRenderer,
    val manager: ClusterManager<PickupPlaceItem>
) : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean =
        if (renderer.getClusterItem(marker) != null || renderer.getCluster(marker) != null) {
            manager.onMarkerClick(marker)
        } else {
            true
        }
}

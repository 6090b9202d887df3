package sheet

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import cz.ixlatia.app.ui.map.model.PickupPlace

// A pickup place as an item of the pickup map's ClusterManager, placed at the place's coordinates.
class PickupPlaceItem(val place: PickupPlace) : ClusterItem {
    override fun getPosition(): LatLng = LatLng(place.latitude, place.longitude)

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null
}

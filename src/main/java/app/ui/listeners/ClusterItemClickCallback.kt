package app.ui.listeners

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import cz.ixlatia.app.ui.pickup.map.PickupMapFragment
import cz.ixlatia.domain.common.toOptional
import sheet.PickupPlaceItem

/**
 * A tap on a single pickup place of the map selects it in the screen's view model (the map then
 * shows it as the selected pin) and centres the camera on it. kind tells the merged click classes
 * apart (6: the pickup map's places).
 */
class ClusterItemClickCallback(
    val kind: Int,
    val fragment: PickupMapFragment,
    val map: GoogleMap
) : ClusterManager.OnClusterItemClickListener<PickupPlaceItem> {

    override fun onClusterItemClick(item: PickupPlaceItem): Boolean {
        fragment.viewModel.selectedPlace.onNext(item.place.toOptional())
        map.animateCamera(CameraUpdateFactory.newLatLng(item.position))
        return true
    }
}

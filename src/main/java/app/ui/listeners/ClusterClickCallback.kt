package app.ui.listeners

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import cz.ixlatia.app.ui.pickup.map.PickupMapFragment
import sheet.PickupPlaceItem

/**
 * A tap on a cluster of the pickup map zooms the camera in one step on the cluster, so its places
 * come apart. kind tells the merged click classes apart (2: the pickup map's clusters).
 */
class ClusterClickCallback(
    val kind: Int,
    val fragment: PickupMapFragment,
    val map: GoogleMap
) : ClusterManager.OnClusterClickListener<PickupPlaceItem> {

    override fun onClusterClick(cluster: Cluster<PickupPlaceItem>): Boolean {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.position, map.cameraPosition.zoom + 1))
        return true
    }
}

package cz.ixlatia.app.ui.map.marker

import android.content.Context
import com.google.android.gms.maps.model.MarkerOptions
import com.sezamo.app.R
import sheet.PickupPlaceItem

class PickupClusterRenderer(
    context: Context,
    mapController: com.google.android.gms.maps.GoogleMap,
    manager: com.google.maps.android.clustering.ClusterManager<PickupPlaceItem>,
    val iconFactory: PickupMarkerIconFactory
) : com.google.maps.android.clustering.view.DefaultClusterRenderer<PickupPlaceItem>(
    context,
    mapController,
    manager
) {
    // While set, [shouldRenderAsCluster] returns false for every cluster
    var suppressUpdates = false

    companion object {
        // Anchor for single-item markers (near the bottom center) and for clusters (center).
        val SINGLE_ANCHOR = Pair(0.5f, 0.95f)
        val CLUSTER_ANCHOR = Pair(0.5f, 0.5f)
    }

    override fun shouldRenderAsCluster(cluster: com.google.maps.android.clustering.Cluster<PickupPlaceItem>): Boolean = !suppressUpdates

    // Override cluster icon to show count badge for multi-item clusters
    override fun getDescriptorForCluster(cluster: com.google.maps.android.clustering.Cluster<PickupPlaceItem>): com.google.android.gms.maps.model.BitmapDescriptor {
        // A one-item cluster reuses the unselected single-item icon, so it looks like an
        // unclustered marker.
        return if (cluster.size == 1) {
            val place = cluster.items.first().place
            val icon = iconFactory.createIcon(place, false)
            com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(icon)
        } else {
            val clusterIconFactory = com.google.maps.android.ui.IconGenerator(iconFactory.context)
            // The !! throws if ic_map_cluster cannot be loaded.
            val markerIcon = androidx.core.content.ContextCompat.getDrawable(iconFactory.context, R.drawable.ic_map_cluster)!!
            // Example: 150 items show "99+", 99 items show "99".
            val text = if (cluster.size > 99) "99+" else cluster.size.toString()
            clusterIconFactory.setBackground(CountBadgeDrawable(iconFactory.context, markerIcon, text))
            com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(clusterIconFactory.makeIcon())
        }
    }

    override fun onBeforeClusterRendered(
        cluster: com.google.maps.android.clustering.Cluster<PickupPlaceItem>,
        markerOptions: MarkerOptions
    ) {
        super.onBeforeClusterRendered(cluster, markerOptions)
        val anchor = if (cluster.size == 1) {
            SINGLE_ANCHOR
        } else {
            CLUSTER_ANCHOR
        }
        // Set after super.onBeforeClusterRendered, so this anchor replaces any that it set.
        markerOptions.anchor(anchor.first, anchor.second)
    }

    // Build the marker icon + anchor point for each non-clustered item.
    override fun onClusterItemRendered(
        clusterItem: PickupPlaceItem,
        marker: com.google.android.gms.maps.model.Marker
    ) {
        val place = clusterItem.place
        val icon = iconFactory.createIcon(place, false)
        val convertedIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(icon)

        marker.setIcon(convertedIcon)

        // This path always handles exactly one item, so it always uses the single anchor.
        val anchor = SINGLE_ANCHOR
        marker.setAnchor(anchor.first, anchor.second)
    }

    // Update the anchor of an already rendered cluster marker
    override fun onClusterUpdated(cluster: com.google.maps.android.clustering.Cluster<PickupPlaceItem>, marker: com.google.android.gms.maps.model.Marker) {
        // The anchor is re-applied after super.onClusterUpdated because an existing marker's cluster can move
        // between one item and several.
        super.onClusterUpdated(cluster, marker)
        val anchor = if (cluster.size == 1) {
            SINGLE_ANCHOR
        } else {
            CLUSTER_ANCHOR
        }
        marker.setAnchor(anchor.first, anchor.second)
    }
}

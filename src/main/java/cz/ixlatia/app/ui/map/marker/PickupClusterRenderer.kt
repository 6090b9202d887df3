package cz.ixlatia.app.ui.map.marker

import android.content.Context
import android.os.RemoteException
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.sezamo.app.R
import sheet.PickupPlaceItem

class PickupClusterRenderer(
    context: Context,
    mapController: mc.a_2,
    manager: yh.c_2<PickupPlaceItem>,
    val iconFactory: PickupMarkerIconFactory
) : ai.b_2<PickupPlaceItem>(
    context,
    mapController,
    manager
) {
    // While set, [o] returns false for every cluster
    var suppressUpdates = false

    companion object {
        // Anchor for single-item markers (near the bottom center) and for clusters (center).
        val SINGLE_ANCHOR = Pair(0.5f, 0.95f)
        val CLUSTER_ANCHOR = Pair(0.5f, 0.5f)
    }

    override fun o(cluster: yh.a_2<PickupPlaceItem>): Boolean = !suppressUpdates

    // Override cluster icon to show count badge for multi-item clusters
    override fun k(cluster: yh.a_2<PickupPlaceItem>): oc.a_2 {
        // A one-item cluster reuses the unselected single-item icon, so it looks like an
        // unclustered marker.
        return if (cluster.a() == 1) {
            val place = cluster.b().first().place
            val icon = iconFactory.createIcon(place, false)
            com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(icon)
        } else {
            val clusterIconFactory = fi.b_2(iconFactory.context)
            // The !! throws if ic_map_cluster cannot be loaded.
            val markerIcon = androidx.core.content.ContextCompat.getDrawable(iconFactory.context, R.drawable.ic_map_cluster)!!
            // Example: 150 items show "99+", 99 items show "99".
            val text = if (cluster.a() > 99) "99+" else cluster.a().toString()
            clusterIconFactory.b(CountBadgeDrawable(iconFactory.context, markerIcon, text))
            com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(clusterIconFactory.a())
        }
    }

    override fun l(
        cluster: yh.a_2<PickupPlaceItem>,
        markerOptions: MarkerOptions
    ) {
        super.l(cluster, markerOptions)
        val anchor = if (cluster.a() == 1) {
            SINGLE_ANCHOR
        } else {
            CLUSTER_ANCHOR
        }
        // Set after super.l, so this anchor replaces any that super.l set.
        markerOptions.h = anchor.first
        markerOptions.i = anchor.second
    }

    // Build the marker icon + anchor point for each non-clustered item.
    override fun m(
        clusterItem: PickupPlaceItem,
        marker: oc.b_2
    ) {
        val delegate = marker.a
        val place = clusterItem.place
        val icon = iconFactory.createIcon(place, false)
        val convertedIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(icon)

        try {
            // RemoteException is rethrown unchecked as RuntimeRemoteException, as with g1 below.
            delegate.t0(convertedIcon.a)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        // This path always handles exactly one item, so it always uses the single anchor.
        val anchor = SINGLE_ANCHOR
        try {
            delegate.g1(anchor.first, anchor.second)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    // Update the anchor of an already rendered cluster marker
    override fun n(cluster: yh.a_2<PickupPlaceItem>, marker: oc.b_2) {
        // The anchor is re-applied after super.n because an existing marker's cluster can move
        // between one item and several.
        super.n(cluster, marker)
        val anchor = if (cluster.a() == 1) {
            SINGLE_ANCHOR
        } else {
            CLUSTER_ANCHOR
        }
        try {
            marker.a.g1(anchor.first, anchor.second)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}

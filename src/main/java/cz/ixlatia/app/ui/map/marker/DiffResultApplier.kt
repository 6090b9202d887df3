package cz.ixlatia.app.ui.map.marker

import sheet.PickupPlaceItem

/**
 * Applies changes in list order, each under the algorithm's lock (ClusterManager.addItem and
 * removeItem), then runs a single manager.cluster() for the whole batch.
 */
class DiffResultApplier(
    private val manager: com.google.maps.android.clustering.ClusterManager<PickupPlaceItem>
) : (List<ListChange>) -> Unit {
    override fun invoke(changes: List<ListChange>) {
        changes.forEach {
            when (it.type) {
                ListChange.Type.ADD -> manager.addItem(it.what)
                ListChange.Type.REMOVE -> manager.removeItem(it.what)
            }
        }
        // Trigger a re-cluster pass once all changes are applied.
        manager.cluster()
    }
}

package cz.ixlatia.app.ui.map.marker

import sheet.PickupPlaceItem

// Input to the diff function: the current cluster manager and the list to diff against.
data class DiffInput(
    val manager: com.google.maps.android.clustering.ClusterManager<PickupPlaceItem>,
    val newList: List<PickupPlaceItem>,
) {
    /**
     * Prints as "Input(...)" and includes every item in newList.
     */
    override fun toString(): String = "Input(manager=$manager, newList=$newList)"
}

/*
 * A pickup place plus optional delivery text and distance, using the place's id as its id.
 */
package app.map.pickup

import cz.ixlatia.app.ui.map.model.PickupPlace

data class PickupPlaceData(
    val place: PickupPlace,
    val accurateDelivery: String?,
    val distance: Int?
) : MapItem {

    override val id get() = place.placeId
}

/*
 * Extracts a pickup place's id; PickupViewModel uses it to compare selections.
 */
package cz.ixlatia.app.vm.map

import cz.ixlatia.app.ui.map.model.PickupPlace

object PickupPlaceIdMapper : (PickupPlace) -> Long {
  override fun invoke(place: PickupPlace) = place.placeId
}

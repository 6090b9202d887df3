package sheet

import cz.ixlatia.app.ui.map.model.PickupPlace

/**
 * What the pickup map shows: the places as cluster items, and the selected place apart from them
 * (null when nothing is selected).
 */
data class PlacesState(val items: List<PickupPlaceItem>, val selectedPlace: PickupPlace?)

/*
 * Builds a map pickup place from a point response. The place is built only when the destination
 * has at least one available store.
 */
package cz.ixlatia.app.data

import cz.ixlatia.api.dto.response.address.IxlatiaPointDto
import cz.ixlatia.api.dto.response.destinations.DestinationDto
import cz.ixlatia.app.ui.map.model.PickupPlace

fun IxlatiaPointDto.toPickupPlace(): PickupPlace? {
    // Only the first store is used. With no stores the point is skipped as null.
    val availableStore = destination.address.availableStores.firstOrNull() ?: return null

    return PickupPlace(
        placeId = destination.id,
        storeId = availableStore.storeId,
        name = destination.name,
        delivery = firstDelivery,
        info = customerDescription,
        isPrivate = destination.access == DestinationDto.AccessDto.PRIVATE,
        pointProvider = destination
            .toPointProvider(destination.pointProvider),
        isFavourite = lastUsed != null,
        address = destination.address.display.orEmpty(),
        latitude = destination.address.latitude,
        longitude = destination.address.longitude,
        images = destination.photos?.map { it.url }.orEmpty()
    )
}

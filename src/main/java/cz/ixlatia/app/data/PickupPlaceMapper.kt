package cz.ixlatia.app.data

import cz.ixlatia.api.dto.response.address.IxlatiaPointDto
import cz.ixlatia.api.dto.response.destinations.DestinationDto
import cz.ixlatia.app.ui.map.model.PickupPlace

fun IxlatiaPointDto.toPickupPlace(): PickupPlace? {
    val availableStore = destination.address.availableStores.firstOrNull() ?: return null

    return PickupPlace(
        id = destination.id,
        storeId = availableStore.storeId,
        title = destination.name,
        availability = firstDelivery,
        orderInstruction = customerDescription,
        inside = destination.access == DestinationDto.AccessDto.PRIVATE,
        pointProvider = destination
            .toPointProvider(destination.pointProvider),
        justUsed = lastUsed != null,
        address = destination.address.display.orEmpty(),
        lat = destination.address.latitude,
        lng = destination.address.longitude,
        photos = destination.photos?.map { it.url }.orEmpty()
    )
}

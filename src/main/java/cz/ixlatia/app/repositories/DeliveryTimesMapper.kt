/*
 * Builds delivery items that pair each time entry's id with its delivery text.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.address.PickupDeliveryTimesDto
import sheet.DeliveryItem

object DeliveryTimesMapper : (PickupDeliveryTimesDto) -> List<DeliveryItem> {
    override fun invoke(dto: PickupDeliveryTimesDto): List<DeliveryItem> {
        return dto.times?.mapNotNull {
            // Null or blank delivery text drops the entry, and a null times list gives an empty
            // list.
            val time = it.delivery?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            DeliveryItem(it.id, time)
        } ?: emptyList()
    }
}

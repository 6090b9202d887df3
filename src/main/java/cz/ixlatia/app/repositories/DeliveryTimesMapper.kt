package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.address.PickupDeliveryTimesDto
import sheet.DeliveryTimeItem

object DeliveryTimesMapper : (PickupDeliveryTimesDto) -> List<DeliveryTimeItem> {
    override fun invoke(dto: PickupDeliveryTimesDto): List<DeliveryTimeItem> {
        return dto.times?.mapNotNull {
            // Entries with a null or blank delivery time are skipped; null times give an empty
            // list.
            val time = it.delivery?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            DeliveryTimeItem(it.id, time)
        } ?: emptyList()
    }
}

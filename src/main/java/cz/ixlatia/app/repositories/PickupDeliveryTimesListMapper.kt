package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.Resource
import sheet.DeliveryItem

/**
 * The delivery times a response carried, in any state; none when it carried no list.
 */
internal object PickupDeliveryTimesListMapper : (Resource<List<DeliveryItem>>) -> List<DeliveryItem> {
    override fun invoke(resource: Resource<List<DeliveryItem>>): List<DeliveryItem> = resource.data.orEmpty()
}

/*
 * Converts a delivery-times network result into a Resource of delivery items. DeliveryTimesMapper
 * is applied to the payload inside the NetworkResult, and networkResultToResource then converts
 * it.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.address.PickupDeliveryTimesDto
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult
import sheet.DeliveryItem

object DeliveryTimesResponseMapper : (NetworkResult<PickupDeliveryTimesDto>) -> Resource<List<DeliveryItem>> {
    override fun invoke(result: NetworkResult<PickupDeliveryTimesDto>): Resource<List<DeliveryItem>> {
        return networkResultToResource(result.map(DeliveryTimesMapper))
    }
}

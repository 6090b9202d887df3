/*
 * Maps a pickup point network result to a resource of PickupPlace, converting the payload with
 * PickupPlaceMapper before the result becomes a resource.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.address.IxlatiaPointResponseDto
import cz.ixlatia.app.ui.map.model.PickupPlace
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

internal object PickupPlaceResponseMapper : (NetworkResult<IxlatiaPointResponseDto>) -> Resource<PickupPlace> {
    /**
     * The mapping runs inside the network result, before the state is chosen.
     */
    override fun invoke(apiResponse: NetworkResult<IxlatiaPointResponseDto>): Resource<PickupPlace> =
        apiResponse
            .map(PickupPlaceMapper)
            .networkResultToResource()
}

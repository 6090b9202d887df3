/*
 * Turns a network result carrying an address-detail DTO into a resource of the app's
 * address-detail model. The resource state and error fields are kept, and only the payload is
 * mapped.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.address.AutoCompleteAddressDetailDto
import cz.ixlatia.app.data.toAutoCompleteAddressDetail
import cz.ixlatia.app.models.AutoCompleteAddressDetail
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.toResource
import network.result.NetworkResult

internal object AutoCompleteDetailResourceMapper : (NetworkResult<AutoCompleteAddressDetailDto>) -> Resource<AutoCompleteAddressDetail?> {
    override fun invoke(dto: NetworkResult<AutoCompleteAddressDetailDto>): Resource<AutoCompleteAddressDetail?> {
        // toResource picks the state. Each branch rebuilds that same state with the converted
        // data, and a null payload stays null, so a Success may carry no detail.
        return when (val resource = dto.toResource()) {
            is Resource.Success -> Resource.Success(
                data = resource.data?.toAutoCompleteAddressDetail()
            )
            is Resource.Processing -> Resource.Processing(
                data = resource.data?.toAutoCompleteAddressDetail()
            )
            is Resource.Error -> Resource.Error(
                source = resource.source,
                message = resource.message,
                data = resource.data?.toAutoCompleteAddressDetail(),
                type = resource.type
            )
        }
    }
}

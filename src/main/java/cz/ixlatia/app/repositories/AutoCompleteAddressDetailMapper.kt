/*
 * Converts a network result for an address detail into a domain Resource. It first turns the
 * NetworkResult into a Resource of the DTO, then rebuilds the same Success, Processing or Error
 * state with the DTO mapped to AutoCompleteAddressDetail.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.address.AutoCompleteAddressDetailDto
import cz.ixlatia.app.data.toAutoCompleteAddressDetail
import cz.ixlatia.app.models.AutoCompleteAddressDetail
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

/**
 * Maps from NetworkResult<AutoCompleteAddressDetailDto> to Resource<AutoCompleteAddressDetail>.
 */
internal object AutoCompleteAddressDetailMapper :
    Function1<NetworkResult<AutoCompleteAddressDetailDto>, Resource<AutoCompleteAddressDetail>> {
    override fun invoke(response: NetworkResult<AutoCompleteAddressDetailDto>): Resource<AutoCompleteAddressDetail> {
        val samResult = response.networkResultToResource()
        // Each branch converts only the payload, and a null payload stays null without reaching
        // toAutoCompleteAddressDetail.
        return when (samResult) {
            is Resource.Success -> {
                val data = samResult.data?.let {
                    toAutoCompleteAddressDetail(it)
                }
                // A Success with no data stays a Success with null data rather than turning into
                // an error.
                Resource.Success(data)
            }

            is Resource.Processing -> Resource.Processing(samResult.data?.let {
                toAutoCompleteAddressDetail(it
                )
            })

            is Resource.Error -> Resource.Error(
                source = samResult.source,
                message = samResult.message,
                data = samResult.data?.let {
                    toAutoCompleteAddressDetail(it
                    )
                },
                type = samResult.type
            )
        }
    }
}

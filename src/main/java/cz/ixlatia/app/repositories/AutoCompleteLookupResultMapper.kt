/*
 * Converts a network result for an address lookup into a Resource of AutoCompleteLookupResult. It
 * maps it to a Resource of the DTO first, then converts only the payload and keeps the Success,
 * Processing or Error state.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.address.AddressLookupDataDto
import cz.ixlatia.app.data.toAutoCompleteLookupResult
import cz.ixlatia.app.models.AutoCompleteLookupResult
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

/**
 * Maps from NetworkResult<AddressLookupDataDto> to Resource<AutoCompleteLookupResult>.
 */
object AutoCompleteLookupResultMapper :
    Function1<NetworkResult<AddressLookupDataDto>, Resource<AutoCompleteLookupResult>> {
    override fun invoke(response: NetworkResult<AddressLookupDataDto>): Resource<AutoCompleteLookupResult> {
        // Every branch uses ?.let, so missing data yields null instead of calling
        // toAutoCompleteLookupResult, and an error keeps its source, message and type.
        return when (val domainResource = response.networkResultToResource()) {
            is Resource.Success -> {
                Resource.Success(domainResource.data?.let {
                    toAutoCompleteLookupResult(it
                    )
                })
            }

            is Resource.Processing -> Resource.Processing(domainResource.data?.let {
                toAutoCompleteLookupResult(it
                )
            })

            is Resource.Error -> Resource.Error(
                source = domainResource.source,
                message = domainResource.message,
                data = domainResource.data?.let { toAutoCompleteLookupResult(it) },
                type = domainResource.type
            )
        }
    }
}

/*
 * Turns a network result carrying a complaint claim DTO into a Resource of ComplaintAcknowleged.
 * It goes through networkResultToResource first, then passes any payload to
 * ComplaintMapper.toComplaintAcknowledged.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.complaint.ComplaintClaimDto
import cz.ixlatia.app.data.ComplaintMapper
import cz.ixlatia.app.models.complaint.ComplaintAcknowleged
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

object ComplaintAcknowledgedMapper : Function1<NetworkResult<ComplaintClaimDto>, Resource<ComplaintAcknowleged>> {
    override fun invoke(response: NetworkResult<ComplaintClaimDto>): Resource<ComplaintAcknowleged> {
        val samResult = response.networkResultToResource()
        // All three branches convert the payload the same way, and a null payload stays null
        // without calling the mapper.
        return when (samResult) {
            is Resource.Success -> {
                val data = samResult.data?.let {
                    ComplaintMapper.toComplaintAcknowledged(it)
                }
                Resource.Success(data)
            }

            is Resource.Processing -> {
                val data = samResult.data?.let {
                    ComplaintMapper.toComplaintAcknowledged(it)
                }

                Resource.Processing(data)
            }

            is Resource.Error -> {
                val data = samResult.data?.let {
                    ComplaintMapper.toComplaintAcknowledged(it)
                }
                // Source, message and type pass through untouched; only data is replaced by the
                // converted value.
                Resource.Error(
                    source = samResult.source,
                    message = samResult.message,
                    data = data,
                    type = samResult.type
                )
            }
        }
    }
}

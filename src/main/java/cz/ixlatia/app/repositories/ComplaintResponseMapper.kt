/*
 * Casts the result to one carrying a SubmitComplaintDto, maps its body to the warranty claim id as
 * a Long, then converts that into a Resource.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult
import cz.ixlatia.api.dto.response.complaint.SubmitComplaintDto

object ComplaintResponseMapper : (NetworkResult<*>) -> Any? {
    override fun invoke(it: NetworkResult<*>): Any? {
        return networkResultToResource((it as NetworkResult<SubmitComplaintDto>).map { WarrantyClaimIdGetter(it) as Long })
    }
}

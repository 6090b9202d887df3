package cz.ixlatia.app.repositories

import cz.ixlatia.framework.networkResultToResource
import network.result.Result2
import cz.ixlatia.api.dto.response.complaint.SubmitComplaintDto

object ComplaintResponseMapper : (Result2<*>) -> Any? {
    override fun invoke(it: Result2<*>): Any? {
        // Maps the payload to its warranty claim id before building the resource.
        return networkResultToResource((it as Result2<SubmitComplaintDto>).map { WarrantyClaimIdGetter(it) as Long })
    }
}

/*
 * Reads the warranty claim id from a submitted complaint response and returns it untyped.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.complaint.SubmitComplaintDto

object WarrantyClaimIdGetter : (SubmitComplaintDto) -> Any? {
    override fun invoke(it: SubmitComplaintDto): Any? {
        return it.warrantyClaimId
    }
}

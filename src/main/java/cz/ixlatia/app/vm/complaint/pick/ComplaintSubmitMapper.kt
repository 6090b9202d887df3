/*
 * Turns a resource holding the new warranty-claim id into a resource holding the submit result
 * with the charity name attached.
 */
package cz.ixlatia.app.vm.complaint.pick

import cz.ixlatia.app.ui.complaint.pick.ComplaintSubmitResult
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

object ComplaintSubmitMapper : (Resource<Long>, Optional<String>) -> Resource<ComplaintSubmitResult> {

    override fun invoke(warrantyClaimIdRes: Resource<Long>, oCharityName: Optional<String>): Resource<ComplaintSubmitResult> {
        // When the id resource carries no data, the result is null but the status is still kept.
        val result = warrantyClaimIdRes.data?.let {
            ComplaintSubmitResult(
                warrantyClaimId = it,
                charityName = oCharityName.get()
            )
        }
        // Success and Processing keep their kind, and an Error keeps its source, message and type
        // around the mapped data.
        return when (warrantyClaimIdRes) {
            is Resource.Success -> Resource.Success(result)
            is Resource.Processing -> Resource.Processing(result)
            is Resource.Error -> Resource.Error(
                source = warrantyClaimIdRes.source,
                message = warrantyClaimIdRes.message,
                data = result,
                type = warrantyClaimIdRes.type
            )
        }
    }
}

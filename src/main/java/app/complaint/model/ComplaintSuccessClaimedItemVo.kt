/*
 * Holds one claimed item's display data together with its mutable selected reason, confirmation
 * flag, photo state and custom reason state. It reports warrantyClaimId as its stable id.
 */
package app.complaint.model

import cz.ixlatia.app.models.complaint.ComplaintReason
import cz.ixlatia.domain.model.Price

data class ComplaintSuccessClaimedItemVo(
    val warrantyClaimId: Long,
    val name: String,
    val imageUrl: String?,
    val price: Price,
    val claimedPieces: Int,
    val reasons: List<ComplaintReason>,
    var selectedReason: ComplaintReason?,
    var showReasonConfirmed: Boolean,
    var complaintSuccessPhotoState: PhotoState,
    var complaintSuccessCustomReasonState: ComplaintState,
) : StableIdProvider {

    override fun getId(): Long = warrantyClaimId

    /**
     * Equality compares every constructor property, including the var fields, so changing an item
     * in place changes what it equals. hashCode stays the generated one over the same properties.
     */
    override fun equals(other: Any?) = (this === other) ||
            (other is ComplaintSuccessClaimedItemVo
                    && warrantyClaimId == other.warrantyClaimId
                    && name == other.name
                    && imageUrl == other.imageUrl
                    && price == other.price
                    && claimedPieces == other.claimedPieces
                    && reasons == other.reasons
                    && selectedReason == other.selectedReason
                    && showReasonConfirmed == other.showReasonConfirmed
                    && complaintSuccessPhotoState == other.complaintSuccessPhotoState
                    && complaintSuccessCustomReasonState == other.complaintSuccessCustomReasonState)
}

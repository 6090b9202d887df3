package app.complaint

import android.net.Uri

/**
 * The diff callback compares items by equality: data class fields, or identity for LoadingItem.
 */
sealed class ComplaintListItem {

    object LoadingItem : ComplaintListItem()

    data class ComplaintPhoto(
        val photoUri: Uri,
        val warrantyClaimId: Long,
    ) : ComplaintListItem()

    data class AddPhoto(
        val warrantyClaimId: Long,
    ) : ComplaintListItem()
}

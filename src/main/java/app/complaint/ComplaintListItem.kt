/*
 * Rows of the complaint photo list: a loading placeholder, a photo with its claim id, or an
 * add-photo tile.
 */
package app.complaint

import android.net.Uri

sealed class ComplaintListItem {

    object LoadingItem : ComplaintListItem()

    data class ComplaintPhotoItem(
        val photoUri: Uri,
        val warrantyClaimId: Long,
    ) : ComplaintListItem()

    data class AddPhotoItem(
        val warrantyClaimId: Long,
    ) : ComplaintListItem()
}

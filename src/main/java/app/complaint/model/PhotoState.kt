package app.complaint.model

import android.net.Uri
import app.complaint.ComplaintListItem
import app.complaint.ComplaintListItem.AddPhotoItem
import app.complaint.ComplaintListItem.ComplaintPhotoItem
import app.complaint.ComplaintListItem.LoadingItem

// Each bit set in the mask yields 8 (View.GONE) for the matching value, otherwise 0 (View.VISIBLE).
sealed class PhotoState(mask: Int) {
    val idleVisibility = if ((mask and 1) != 0) 8 else 0
    val pickingVisibility = if ((mask and 2) != 0) 8 else 0
    val doneVisibility = if ((mask and 4) != 0) 8 else 0
    val loadingVisibility = if ((mask and 8) != 0) 8 else 0

    /**
     * Picking is mask 13 (1+4+8), so only pickingVisibility is 0. Done is mask 11 (1+2+8), so only doneVisibility is 0.
     */
    object Empty : PhotoState(15)
    data class Picking(
        val warrantyClaimId: Long,
        val photos: MutableList<ComplaintListItem> = mutableListOf<ComplaintListItem>(AddPhotoItem(warrantyClaimId))
    ) : PhotoState(13) {

        /**
         * Removes the LoadingItem placeholder, then appends the new photos. The 5-entry limit
         * counts every list entry, so once there are 5 or more, no further add tile is appended.
         */
        fun addPhotos(uris: List<Uri>) {
            photos.remove(LoadingItem)
            photos.addAll(uris.map { ComplaintPhotoItem(it, warrantyClaimId) })

            if (photos.size < 5) {
                photos.add(AddPhotoItem(warrantyClaimId))
            }
        }
    }
    data class Loading(val warrantyClaimId: Long, val imagesUri: List<Uri>) : PhotoState(7)
    data class Done(val imagesUri: List<Uri>) : PhotoState(11)
    object Idle : PhotoState(14)
}

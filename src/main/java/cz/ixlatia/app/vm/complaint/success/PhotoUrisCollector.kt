/*
 * Writes the URIs of the photo entries of a Picking state into the shared reference, so the caller
 * can read them once the invocation returns.
 */
package cz.ixlatia.app.vm.complaint.success

import android.net.Uri
import app.complaint.ComplaintListItem
import app.complaint.model.ComplaintSuccessClaimedItemVo
import app.complaint.model.PhotoState
import kotlin.jvm.internal.Ref

class PhotoUrisCollector(
    private val uris: Ref.ObjectRef<List<Uri>?>,
) : (ComplaintSuccessClaimedItemVo) -> Unit {

    override fun invoke(item: ComplaintSuccessClaimedItemVo) {
        // Any state other than Picking overwrites an earlier value with null.
        uris.element = when (val state = item.complaintSuccessPhotoState) {
            is PhotoState.Picking -> {
                state.photos.filterIsInstance<ComplaintListItem.ComplaintPhotoItem>()
                    .map { it.photoUri }
            }
            else -> null
        }
    }
}

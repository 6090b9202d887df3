/*
 * Adds the given URIs to an item's photos only while its photo state is Picking; any other state
 * is left as is.
 */
package cz.ixlatia.app.vm.complaint.success

import android.net.Uri
import app.complaint.model.ComplaintSuccessClaimedItemVo
import app.complaint.model.PhotoState

class AttachPhotosAction(private val photoUris: List<Uri>) : (ComplaintSuccessClaimedItemVo) -> Unit by {
    (it.complaintSuccessPhotoState as? PhotoState.Picking)?.addPhotos(photoUris)
}

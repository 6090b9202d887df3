/*
 * Displays a list of photo URIs as read-only image cards, using the same layout for every row.
 * Each holder wraps the card and its image view in a generated binding. Binding only loads the
 * row's URI into the image, with no click handling.
 */
package app.complaint

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ListItemComplaintUploadedPhotoBinding
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.common.loadImageUri
import androidx.viewbinding.ViewBindings

class UploadedPhotosAdapter : ListAdapter<Uri, RecyclerView.ViewHolder>(
    UploadedPhotoDiffCallback,
) {
    override fun getItemViewType(position: Int): Int {
        // There is only one row type, so the layout id is the only view type and
        // onCreateViewHolder ignores viewType.
        return R.layout.list_item_complaint_uploaded_photo
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_complaint_uploaded_photo, parent, false)
        // A missing uploadedPhoto child throws with the resource name, so a layout mismatch fails
        // when the holder is created, not when it is bound.
        val uploadedPhoto = ViewBindings.findChildViewById<android.view.View>(view, R.id.uploadedPhoto) as ImageView?
        if (uploadedPhoto == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                    .concat(view.resources.getResourceName(R.id.uploadedPhoto))
            )
        }
        // The inflated root must be a MaterialCardView for this cast to succeed.
        return UploadedPhotoViewHolder(
            binding = ListItemComplaintUploadedPhotoBinding(view as MaterialCardView, uploadedPhoto, 1),
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photoHolder = holder as UploadedPhotoViewHolder
        val uri = getItem(position)
        photoHolder.binding.uploadedPhoto.loadImageUri(uri)
    }
}

package app.complaint

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ListItemComplaintAddPhotoBinding
import app.ui.binding4.ListItemComplaintLoadingBinding
import app.ui.binding4.ListItemComplaintPhotoBinding
import app.ui.binding4.ListItemComplaintUploadedPhotoBinding
import cz.ixlatia.app.ui.complaint.success.ComplaintSuccessCallbacks

/** A picked photo: a tap takes it off the item's photos (at the row's position in them). */
class PhotoViewHolder(val binding: ListItemComplaintPhotoBinding, listener: ComplaintSuccessCallbacks) :
    RecyclerView.ViewHolder(binding.root) {

    val listener = Clicks(listener)

    inner class Clicks(private val callbacks: ComplaintSuccessCallbacks) {
        fun onComplaintPhotoClick(item: ComplaintListItem.ComplaintPhotoItem) =
            callbacks.onActionSelected(bindingAdapterPosition, item.warrantyClaimId)
    }
}

/** The add tile: a tap opens the picker for the item. */
class AddPhotoViewHolder(val binding: ListItemComplaintAddPhotoBinding, listener: ComplaintSuccessCallbacks) :
    RecyclerView.ViewHolder(binding.root) {

    val listener = Clicks(listener)

    class Clicks(private val callbacks: ComplaintSuccessCallbacks) {
        fun onAddPhotoClick(item: ComplaintListItem.AddPhotoItem) = callbacks.onOrderSelected(item.warrantyClaimId)
    }
}

class LoadingViewHolder(val binding: ListItemComplaintLoadingBinding) : RecyclerView.ViewHolder(binding.root)

class UploadedPhotoViewHolder(val binding: ListItemComplaintUploadedPhotoBinding) : RecyclerView.ViewHolder(binding.root)

/** Java's String.concat, as the photo adapters build their error messages. */
internal fun String.concat(other: String): String = this + other

/*
 * Shows complaint rows in a RecyclerView, choosing a layout per row type and forwarding photo and
 * add-photo taps to the callbacks it is given. getItemViewType returns the layout resource id
 * itself, and onCreateViewHolder inflates that same id, so both methods must cover the same three
 * layouts. Each holder is built by hand: the layout is inflated, its required children are looked
 * up, and the result is wrapped in a generated binding class. onBindViewHolder fills a reused
 * holder for its current item.
 */
package app.complaint

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ListItemComplaintAddPhotoBinding
import app.ui.binding4.ListItemComplaintLoadingBinding
import app.ui.binding4.ListItemComplaintPhotoBinding
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.app.ui.complaint.success.ComplaintSuccessCallbacks
import cz.ixlatia.common.loadImageUri
import androidx.viewbinding.ViewBindings

class ComplaintPhotosAdapter(
    private val actionListener: ComplaintSuccessCallbacks
) : ListAdapter<ComplaintListItem, RecyclerView.ViewHolder>(ComplaintItemDiffCallback) {

    override fun getItemViewType(position: Int): Int {
        // Using the layout id as the view type keeps the type and the layout in one value.
        return when (val item = getItem(position)) {
            is ComplaintListItem.ComplaintPhotoItem -> {
                R.layout.list_item_complaint_photo
            }

            is ComplaintListItem.AddPhotoItem -> {
                R.layout.list_item_complaint_add_photo
            }

            is ComplaintListItem.LoadingItem -> {
                R.layout.list_item_complaint_loading
            }

            else -> {
                error("Not implemented, cannot deduce view type for position $position")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listener = actionListener

        return when (viewType) {
            R.layout.list_item_complaint_photo -> {
                val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_complaint_photo, parent, false)
                // findChildViewById returns null when the layout lacks this id, so the throw names
                // the missing resource and a layout mismatch fails when the holder is created.
                val complaintPhoto = ViewBindings.findChildViewById<android.view.View>(view, R.id.complaintPhoto) as ImageView?
                if (complaintPhoto == null) {
                    throw NullPointerException(
                        "Missing required view with ID: "
                            .concat(view.resources.getResourceName(R.id.complaintPhoto))
                    )
                }
                // The root is cast to MaterialCardView, so the photo layout's root must be that
                // type, or a ClassCastException is thrown.
                PhotoViewHolder(
                    binding = ListItemComplaintPhotoBinding(0, view as MaterialCardView, complaintPhoto),
                    listener = listener,
                )
            }

            R.layout.list_item_complaint_add_photo -> {
                val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_complaint_add_photo, parent, false)
                    ?: throw NullPointerException("rootView")
                // The add-photo layout's root must be a ConstraintLayout for this cast to succeed.
                val layout = view as ConstraintLayout
                AddPhotoViewHolder(
                    binding = ListItemComplaintAddPhotoBinding(layout, layout, 2),
                    listener = listener,
                )
            }

            R.layout.list_item_complaint_loading -> {
                val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_complaint_loading, parent, false)
                    ?: throw NullPointerException("rootView")
                // The loading layout's root must also be a ConstraintLayout.
                LoadingViewHolder(
                    binding = ListItemComplaintLoadingBinding(view as ConstraintLayout, 0),
                )
            }

            else -> {
                error("Not implemented, cannot create view holder for view type $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ComplaintListItem.ComplaintPhotoItem -> {
                // This cast holds because getItemViewType gave photo items the photo layout, so
                // the holder type always matches the item type.
                val photoHolder = holder as PhotoViewHolder
                val binding = photoHolder.binding
                binding.complaintPhoto.loadImageUri(item.photoUri)
                // The listener is set on every bind, so a tap reports the item currently at this
                // position rather than an item from the holder's earlier use.
                binding.complaintPhoto.setOnClickListener {
                    photoHolder.listener.onComplaintPhotoClick(item)
                }
            }

            is ComplaintListItem.AddPhotoItem -> {
                val addPhotoHolder = holder as AddPhotoViewHolder
                // Like the photo row, the listener is reset on each bind so it captures the
                // current AddPhotoItem.
                addPhotoHolder.binding.addPhotoContainer.setOnClickListener {
                    addPhotoHolder.listener.onAddPhotoClick(item)
                }
            }

            is ComplaintListItem.LoadingItem -> {
                // Loading rows have nothing to bind; the cast only asserts the holder type.
                holder as LoadingViewHolder
            }
        }
    }
}

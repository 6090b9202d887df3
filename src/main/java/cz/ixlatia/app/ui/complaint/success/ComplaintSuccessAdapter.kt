package cz.ixlatia.app.ui.complaint.success

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import complaintholders.ComplaintBackButtonViewHolder
import complaintholders.ComplaintHeaderViewHolder
import complaintholders.ComplaintReviewViewHolder
import app.complaint2.ComplaintSuccessViewHolder
import complaintholders.CustomReasonTextWatcher
import app.complaint.model.ComplaintState
import app.complaint.model.ComplaintSuccessClaimedItemVo
import app.complaint.model.IdentityIdProvider
import app.complaint.model.PhotoState
import app.complaint.model.RefundSolution
import app.complaint.model.StableIdProvider
import app.complaint.ComplaintPhotosAdapter
import complaintphotos.PhotoListItem
import app.complaint.UploadedPhotosAdapter
import cz.ixlatia.app.ui.components.confirmation.ConfirmationBoxView
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.context
import cz.ixlatia.common.getStringWithArgs
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.setVisible
import databinding.ButtonLayoutBinding
import databinding.HeaderLayoutBinding
import databinding.ListItemComplaintSuccessClaimedBinding
import databinding.PairLayoutBinding
import viewlookup.ViewLookup

/**
 * Adapter for the complaint success screen. Its view types are layout resource ids, so one id both
 * picks the holder in onCreateViewHolder and names the layout to inflate.
 */
class ComplaintSuccessAdapter(
    private val listener: ComplaintSuccessCallbacks,
) : ListAdapter<StableIdProvider, RecyclerView.ViewHolder>(ComplaintSuccessDiffCallback) {

    /**
     * The checks run in order, so an item that matches more than one type takes the first branch.
     * An item of any other type throws here, before a holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is RefundSolution -> R.layout.list_item_complaint_success_header
            item is ComplaintSuccessClaimedItemVo -> R.layout.list_item_complaint_success_claimed
            item is IdentityIdProvider -> R.layout.list_item_complaint_success_back_button
            else -> error("Not implemented, cannot deduce view type for position $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {

            // The header only needs its confirmation box subtitle, which holds the refund
            // solution's text resolved against the holder's context.
            item is RefundSolution -> with(holder as ComplaintHeaderViewHolder) {
                (binding.confirmationBox as ConfirmationBoxView).subtitle = item.resolveText(holder.context)
            }
            item is ComplaintSuccessClaimedItemVo -> with(holder as ComplaintSuccessViewHolder) {
                // Uploaded photos are listed only when the photo state is Done. Any other state
                // submits null, which leaves this list empty.
                val photosAdapter = UploadedPhotosAdapter()
                binding.claimedProductUploadedPicturesRecycler.adapter = photosAdapter
                binding.claimedProductUploadedPicturesRecycler.addItemDecoration(
                    DividerDecoration(
                        holder.context,
                        0,
                        R.dimen.complaint_photos_item_spacing,
                        R.color.transparent
                    )
                )
                photosAdapter.submitList((item.complaintSuccessPhotoState as? PhotoState.Done)?.imagesUri)
                // The add-photos list has content only while the photo state is Picking. Any other
                // state submits null and clears it.
                val addPhotosAdapter = ComplaintPhotosAdapter(callbacks)
                val addPhotosRecycler = binding.claimedProductRecyclerAddPhotos
                addPhotosRecycler.adapter = addPhotosAdapter
                addPhotosRecycler.addItemDecoration(
                    DividerDecoration(
                        holder.context,
                        0,
                        R.dimen.complaint_photos_item_spacing,
                        R.color.transparent
                    )
                )
                addPhotosAdapter.submitList((item.complaintSuccessPhotoState as? PhotoState.Picking)?.photos)
                addPhotosRecycler.g0(addPhotosAdapter.itemCount)
                binding.claimedProductImage.loadImageWithDefaults(item.imageUrl, imageSize = ImageSize.LIST)
                binding.claimedProductName.text = item.name
                binding.claimedProductQuantity.text = holder.getStringWithArgs(
                    R.string.complaint_success_claimed_pieces,
                    item.claimedPieces
                )
                // The watcher gets the holder, so edits to the custom reason go through the
                // holder's callbacks.
                binding.claimedProductCustomReason.addTextChangedListener(CustomReasonTextWatcher(holder))
                binding.claimedProductTotalPrice.text = holder.getStringWithArgs(
                    R.string.complaint_success_claimed_amount,
                    item.price.amount
                )
                // The holder binds its own part of the item after the fields above are set.
                holder.bind(item)

                // The reason container is visible only while neither the photo upload nor the
                // custom reason has been sent or is being sent. Once either one reaches Loading or
                // Done, the choice is hidden.
                binding.claimedProductReasonContainer.apply {
                    setVisible(
                        item.complaintSuccessPhotoState !is PhotoState.Done && item.complaintSuccessPhotoState !is PhotoState.Loading &&
                            item.complaintSuccessCustomReasonState !is ComplaintState.Done && item.complaintSuccessCustomReasonState !is ComplaintState.Loading
                    )

                    setOnClickListener {
                        holder.onPictureLinkClick(item)
                    }
                }
                // Each click handler passes the item bound right now, so a rebound row reports its
                // new item.
                binding.claimedProductAddPicture.setOnClickListener {
                    holder.onAddPicture(item)
                }

                binding.claimedProductSendPictures.setOnClickListener {
                    holder.onSendPictures(item)
                }

                binding.claimedProductSendCustomReason.setOnClickListener {
                    holder.onSendCustomReason(item, binding)
                }

                (item.complaintSuccessPhotoState as? PhotoState.Picking)?.let { photoPicking ->
                    binding.claimedProductSendPictures.text =
                        context.resources.getQuantityString(
                            R.plurals.complaint_success_send_photo,
                            photoPicking.photos.count { it is PhotoListItem.ComplaintPhotoItem }
                        )
                    binding.claimedProductPhotosConfirmed.text =
                        context.resources.getQuantityString(
                            R.plurals.complaint_success_photo_confirmed,
                            photoPicking.photos.count { it is PhotoListItem.ComplaintPhotoItem }
                        )
                    // Sending stays disabled until at least one real photo item has been picked.
                    binding.claimedProductSendPictures.isEnabled =
                        photoPicking.photos.any { it is PhotoListItem.ComplaintPhotoItem }
                }

                // While the reason is being edited, the draft text is restored and the cursor
                // moved to its end, so typing continues after the restored text. Once it is sent,
                // the sent text is shown instead.
                when (val complaintSuccessItemVo = item.complaintSuccessCustomReasonState) {
                    is ComplaintState.Picking -> {
                        binding.claimedProductCustomReason.setText(complaintSuccessItemVo.reason)
                        binding.claimedProductCustomReason.setSelection(complaintSuccessItemVo.reason.length)
                    }
                    is ComplaintState.Done -> {
                        binding.claimedProductCustomReasonSendValue.text = complaintSuccessItemVo.reason
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Each branch inflates without attaching to the parent, because the RecyclerView attaches item
     * views itself. It then looks up every required child view and fails with the resource name of
     * the first one that is missing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Error for a child view that the inflated layout lacks
        fun missingView(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        return when (viewType) {
            R.layout.list_item_complaint_success_header -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_complaint_success_header, parent, false)
                val confirmationBox = ViewLookup.findChildViewById(view, R.id.confirmationBox) as ConfirmationBoxView?
                    ?: throw missingView(view, R.id.confirmationBox)
                val textHeader = ViewLookup.findChildViewById(view, R.id.textHeader) as AppCompatTextView?
                    ?: throw missingView(view, R.id.textHeader)
                val textHeaderDescription =
                    ViewLookup.findChildViewById(view, R.id.textHeaderDescription) as AppCompatTextView?
                        ?: throw missingView(view, R.id.textHeaderDescription)
                ComplaintHeaderViewHolder(
                    HeaderLayoutBinding(view as ConstraintLayout, confirmationBox, textHeader, textHeaderDescription, 1)
                )
            }
            R.layout.list_item_complaint_success_review -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_complaint_success_review, parent, false)
                val subtitle = ViewLookup.findChildViewById(view, R.id.subtitleComplaintHeader) as AppCompatTextView?
                    ?: throw missingView(view, R.id.subtitleComplaintHeader)
                val title = ViewLookup.findChildViewById(view, R.id.titleComplaintHeader) as AppCompatTextView?
                    ?: throw missingView(view, R.id.titleComplaintHeader)
                ComplaintReviewViewHolder(PairLayoutBinding(2, subtitle, view as ConstraintLayout, title))
            }
            R.layout.list_item_complaint_success_claimed -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_complaint_success_claimed, parent, false)
                // The chevron and the reason header are looked up only to check that the layout
                // has them; neither goes into the binding.
                ViewLookup.findChildViewById(view, R.id.chevron) as ImageView?
                    ?: throw missingView(view, R.id.chevron)
                val addPicture = ViewLookup.findChildViewById(view, R.id.claimedProductAddPicture) as MaterialButton?
                    ?: throw missingView(view, R.id.claimedProductAddPicture)
                val customReason =
                    ViewLookup.findChildViewById(view, R.id.claimedProductCustomReason) as AppCompatEditText?
                        ?: throw missingView(view, R.id.claimedProductCustomReason)
                val customReasonConfirmed =
                    ViewLookup.findChildViewById(view, R.id.claimedProductCustomReasonConfirmed) as AppCompatTextView?
                        ?: throw missingView(view, R.id.claimedProductCustomReasonConfirmed)
                val customReasonLoading =
                    ViewLookup.findChildViewById(view, R.id.claimedProductCustomReasonLoading) as ProgressBar?
                        ?: throw missingView(view, R.id.claimedProductCustomReasonLoading)
                val customReasonSendValue =
                    ViewLookup.findChildViewById(view, R.id.claimedProductCustomReasonSendValue) as AppCompatTextView?
                        ?: throw missingView(view, R.id.claimedProductCustomReasonSendValue)
                val image = ViewLookup.findChildViewById(view, R.id.claimedProductImage) as AppCompatImageView?
                    ?: throw missingView(view, R.id.claimedProductImage)
                val name = ViewLookup.findChildViewById(view, R.id.claimedProductName) as AppCompatTextView?
                    ?: throw missingView(view, R.id.claimedProductName)
                val photosConfirmed =
                    ViewLookup.findChildViewById(view, R.id.claimedProductPhotosConfirmed) as AppCompatTextView?
                        ?: throw missingView(view, R.id.claimedProductPhotosConfirmed)
                val pictureLoading =
                    ViewLookup.findChildViewById(view, R.id.claimedProductPictureLoading) as ProgressBar?
                        ?: throw missingView(view, R.id.claimedProductPictureLoading)
                val pictureSelectionWrapper =
                    ViewLookup.findChildViewById(view, R.id.claimedProductPictureSelectionWrapper) as ConstraintLayout?
                        ?: throw missingView(view, R.id.claimedProductPictureSelectionWrapper)
                val quantity = ViewLookup.findChildViewById(view, R.id.claimedProductQuantity) as AppCompatTextView?
                    ?: throw missingView(view, R.id.claimedProductQuantity)
                val reasonConfirmed =
                    ViewLookup.findChildViewById(view, R.id.claimedProductReasonConfirmed) as AppCompatTextView?
                        ?: throw missingView(view, R.id.claimedProductReasonConfirmed)
                val reasonContainer =
                    ViewLookup.findChildViewById(view, R.id.claimedProductReasonContainer) as ConstraintLayout?
                        ?: throw missingView(view, R.id.claimedProductReasonContainer)
                ViewLookup.findChildViewById(view, R.id.claimedProductReasonHeader) as AppCompatTextView?
                    ?: throw missingView(view, R.id.claimedProductReasonHeader)
                val addPhotosRecycler =
                    ViewLookup.findChildViewById(view, R.id.claimedProductRecyclerAddPhotos) as RecyclerView?
                        ?: throw missingView(view, R.id.claimedProductRecyclerAddPhotos)
                val sendCustomReason =
                    ViewLookup.findChildViewById(view, R.id.claimedProductSendCustomReason) as MaterialButton?
                        ?: throw missingView(view, R.id.claimedProductSendCustomReason)
                val sendPictures =
                    ViewLookup.findChildViewById(view, R.id.claimedProductSendPictures) as MaterialButton?
                        ?: throw missingView(view, R.id.claimedProductSendPictures)
                val totalPrice =
                    ViewLookup.findChildViewById(view, R.id.claimedProductTotalPrice) as AppCompatTextView?
                        ?: throw missingView(view, R.id.claimedProductTotalPrice)
                val uploadedPicturesRecycler =
                    ViewLookup.findChildViewById(view, R.id.claimedProductUploadedPicturesRecycler) as RecyclerView?
                        ?: throw missingView(view, R.id.claimedProductUploadedPicturesRecycler)
                val firstLine = ViewLookup.findChildViewById(view, R.id.first_line) as TextView?
                    ?: throw missingView(view, R.id.first_line)
                // The arguments are passed by position, so their order must match the binding's
                // constructor.
                ComplaintSuccessViewHolder(
                    ListItemComplaintSuccessClaimedBinding(
                        view as ConstraintLayout,
                        addPicture,
                        customReason,
                        customReasonConfirmed,
                        customReasonLoading,
                        customReasonSendValue,
                        image,
                        name,
                        photosConfirmed,
                        pictureLoading,
                        pictureSelectionWrapper,
                        quantity,
                        reasonConfirmed,
                        reasonContainer,
                        addPhotosRecycler,
                        sendCustomReason,
                        sendPictures,
                        totalPrice,
                        uploadedPicturesRecycler,
                        firstLine
                    ),
                    listener
                )
            }
            R.layout.list_item_complaint_success_back_button -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_complaint_success_back_button, parent, false)
                val button = ViewLookup.findChildViewById(view, R.id.successComplaintBack) as MaterialButton?
                    ?: throw missingView(view, R.id.successComplaintBack)
                ComplaintBackButtonViewHolder(
                    ButtonLayoutBinding(view as ConstraintLayout, button, 0),
                    listener
                )
            }
            else -> error("Not implemented, cannot create view holder for view type $viewType")
        }
    }
}

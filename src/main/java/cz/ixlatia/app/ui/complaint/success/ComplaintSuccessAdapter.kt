/*
 * Renders the complaint success screen as a RecyclerView list of StableIdProvider items, and
 * ComplaintSuccessDiffCallback decides which rows changed. getItemViewType maps each item class to
 * a layout id. onCreateViewHolder uses that id to inflate the layout, look up its child views by
 * id and wrap them in a binding and holder, and onBindViewHolder casts the holder back by the same
 * item class. A claimed-item row holds two nested photo lists, a custom-reason text field and
 * several buttons whose clicks go through the holder, and what it shows follows the item's photo
 * and custom-reason states. The listener passed in is handed to the claimed-item and back-button
 * holders.
 */
package cz.ixlatia.app.ui.complaint.success

import android.text.TextWatcher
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
import app.complaint.ComplaintListItem as PhotoListItem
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
import androidx.viewbinding.ViewBindings

/**
 * Rows are matched across submitList calls by id, so each submitted item needs an id that stays
 * the same for the same row.
 */
class ComplaintSuccessAdapter(
    private val listener: ComplaintSuccessCallbacks,
) : ListAdapter<StableIdProvider, RecyclerView.ViewHolder>(ComplaintSuccessDiffCallback) {

    /**
     * The branches are checked in order, so an item that matched more than one type would get the
     * first layout. Any other StableIdProvider throws IllegalStateException, so every submitted
     * item must be a RefundSolution, a ComplaintSuccessClaimedItemVo or an IdentityIdProvider.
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

    /**
     * The holder casts are only valid because getItemViewType and onCreateViewHolder pair each
     * item class with one holder class. Back-button items have no branch here; their holder
     * already got the listener when it was created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {

            // The subtitle text is resolved from the refund solution with the row's context.
            item is RefundSolution -> with(holder as ComplaintHeaderViewHolder) {
                (binding.confirmationBox as ConfirmationBoxView).setSubtitle(item.resolveText(holder.context))
            }
            item is ComplaintSuccessClaimedItemVo -> with(holder as ComplaintSuccessViewHolder) {
                // A new UploadedPhotosAdapter is created on every bind, replacing the adapter a
                // recycled holder had from an earlier item.
                val photosAdapter = UploadedPhotosAdapter()
                binding.claimedProductUploadedPicturesRecycler.adapter = photosAdapter
                // The count check keeps repeated binds of a recycled row from stacking spacing
                // decorations on the same RecyclerView.
                if (binding.claimedProductUploadedPicturesRecycler.itemDecorationCount == 0) {
                    binding.claimedProductUploadedPicturesRecycler.addItemDecoration(
                        DividerDecoration(
                            holder.context,
                            0,
                            R.dimen.complaint_photos_item_spacing,
                            R.color.transparent
                        )
                    )
                }
                // Uploaded photos show only in the Done state. Any other state submits null, which
                // ListAdapter treats as an empty list.
                photosAdapter.submitList((item.complaintSuccessPhotoState as? PhotoState.Done)?.imagesUri)
                // The add-photos list gets a fresh adapter on each bind as well, fed only from the
                // Picking state.
                val addPhotosAdapter = ComplaintPhotosAdapter(callbacks)
                val addPhotosRecycler = binding.claimedProductRecyclerAddPhotos
                addPhotosRecycler.adapter = addPhotosAdapter
                if (addPhotosRecycler.itemDecorationCount == 0) {
                    addPhotosRecycler.addItemDecoration(
                        DividerDecoration(
                            holder.context,
                            0,
                            R.dimen.complaint_photos_item_spacing,
                            R.color.transparent
                        )
                    )
                }
                addPhotosAdapter.submitList((item.complaintSuccessPhotoState as? PhotoState.Picking)?.photos)
                // Because the adapter is new, its first submitList is applied at once, so
                // itemCount already equals the picked list size. With a cache that large, every
                // picked-photo row stays cached instead of being rebound on scroll; for example, 4
                // picked entries give a cache size of 4.
                addPhotosRecycler.setItemViewCacheSize(addPhotosAdapter.itemCount)
                // The product image, name and quantity come straight from the item. The quantity
                // string is formatted with claimedPieces.
                binding.claimedProductImage.loadImageWithDefaults(item.imageUrl, size = ImageSize.LIST)
                binding.claimedProductName.text = item.name
                binding.claimedProductQuantity.text = holder.getStringWithArgs(
                    R.string.complaint_success_claimed_pieces,
                    item.claimedPieces
                )
                // The tag holds the watcher attached by the previous bind. Removing it first keeps
                // a recycled field from firing watchers that belong to earlier items.
                val customReasonView = binding.claimedProductCustomReason
                (customReasonView.getTag(R.id.claimedProductCustomReason) as? TextWatcher)
                    ?.let { customReasonView.removeTextChangedListener(it) }
                // This watcher is attached before the Picking branch below calls setText, so
                // restored text also passes through it.
                val customReasonWatcher = CustomReasonTextWatcher(holder)
                customReasonView.addTextChangedListener(customReasonWatcher)
                customReasonView.setTag(R.id.claimedProductCustomReason, customReasonWatcher)
                // The total shows price.amount, formatted by the string resource.
                binding.claimedProductTotalPrice.text = holder.getStringWithArgs(
                    R.string.complaint_success_claimed_amount,
                    item.price.amount
                )
                holder.bind(item)

                binding.claimedProductReasonContainer.apply {
                    // The container is visible only while neither the photo state nor the
                    // custom-reason state is Done or Loading. For example, photos Picking and
                    // reason Picking show it, while photos Loading hides it whatever the reason
                    // state is.
                    setVisible(
                        item.complaintSuccessPhotoState !is PhotoState.Done && item.complaintSuccessPhotoState !is PhotoState.Loading &&
                            item.complaintSuccessCustomReasonState !is ComplaintState.Done && item.complaintSuccessCustomReasonState !is ComplaintState.Loading
                    )

                    // Clicks on the container, the add, send-pictures and send-reason buttons are
                    // all forwarded to holder methods with the current item.
                    setOnClickListener {
                        holder.onPictureLinkClick(item)
                    }
                }
                binding.claimedProductAddPicture.setOnClickListener {
                    holder.onAddPicture(item)
                }

                binding.claimedProductSendPictures.setOnClickListener {
                    holder.onSendPictures(item)
                }

                binding.claimedProductSendCustomReason.setOnClickListener {
                    // The binding is passed as well, so the holder can read the typed reason from
                    // the row's views.
                    holder.onSendCustomReason(item, binding)
                }

                (item.complaintSuccessPhotoState as? PhotoState.Picking)?.let { photoPicking ->
                    binding.claimedProductSendPictures.text =
                        context.resources.getQuantityString(
                            R.plurals.complaint_success_send_photo,
                            photoPicking.photos.count { it is PhotoListItem.ComplaintPhotoItem }
                        )
                    // Both texts count only ComplaintPhotoItem entries, so any other kind of entry
                    // in the picked list is left out of the plural. For example, two photo items
                    // plus one other entry give a quantity of 2.
                    binding.claimedProductPhotosConfirmed.text =
                        context.resources.getQuantityString(
                            R.plurals.complaint_success_photo_confirmed,
                            photoPicking.photos.count { it is PhotoListItem.ComplaintPhotoItem }
                        )
                    // Sending is enabled only when at least one real photo item was picked; with
                    // zero, the button stays disabled.
                    binding.claimedProductSendPictures.isEnabled =
                        photoPicking.photos.any { it is PhotoListItem.ComplaintPhotoItem }
                }

                // Loading and any other reason state leave these views as the last bind left them.
                when (val complaintSuccessItemVo = item.complaintSuccessCustomReasonState) {
                    is ComplaintState.Picking -> {
                        binding.claimedProductCustomReason.setText(complaintSuccessItemVo.reason)
                        // The cursor goes to the end of the restored text; for example, a
                        // 6-character reason puts the selection at 6.
                        binding.claimedProductCustomReason.setSelection(complaintSuccessItemVo.reason.length)
                    }
                    is ComplaintState.Done -> {
                        // A sent reason is shown in the read-only value text rather than in the
                        // edit field.
                        binding.claimedProductCustomReasonSendValue.text = complaintSuccessItemVo.reason
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Each branch inflates with attachToParent false, because RecyclerView attaches item views
     * itself. Each required child view is looked up by id, and a missing one throws a
     * NullPointerException naming its resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Error for a child view that the inflated layout lacks
        fun missingView(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        return when (viewType) {
            // The header binding is built from the root ConstraintLayout, the confirmation box and
            // the two header texts. The cast fails if the layout root is not a ConstraintLayout.
            R.layout.list_item_complaint_success_header -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_complaint_success_header, parent, false)
                val confirmationBox = ViewBindings.findChildViewById<ConfirmationBoxView>(view, R.id.confirmationBox)
                    ?: throw missingView(view, R.id.confirmationBox)
                val textHeader = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textHeader)
                    ?: throw missingView(view, R.id.textHeader)
                val textHeaderDescription =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textHeaderDescription)
                        ?: throw missingView(view, R.id.textHeaderDescription)
                ComplaintHeaderViewHolder(
                    HeaderLayoutBinding(view as ConstraintLayout, confirmationBox, textHeader, textHeaderDescription, 1)
                )
            }
            // The review layout's subtitle and title views are wrapped in a PairLayoutBinding for
            // ComplaintReviewViewHolder.
            R.layout.list_item_complaint_success_review -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_complaint_success_review, parent, false)
                val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.subtitleComplaintHeader)
                    ?: throw missingView(view, R.id.subtitleComplaintHeader)
                val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.titleComplaintHeader)
                    ?: throw missingView(view, R.id.titleComplaintHeader)
                ComplaintReviewViewHolder(PairLayoutBinding(2, subtitle, view as ConstraintLayout, title))
            }
            R.layout.list_item_complaint_success_claimed -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_complaint_success_claimed, parent, false)
                // The chevron is only checked for presence; the binding does not receive it.
                ViewBindings.findChildViewById<ImageView>(view, R.id.chevron)
                    ?: throw missingView(view, R.id.chevron)
                val addPicture = ViewBindings.findChildViewById<MaterialButton>(view, R.id.claimedProductAddPicture)
                    ?: throw missingView(view, R.id.claimedProductAddPicture)
                val customReason =
                    ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.claimedProductCustomReason)
                        ?: throw missingView(view, R.id.claimedProductCustomReason)
                val customReasonConfirmed =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.claimedProductCustomReasonConfirmed)
                        ?: throw missingView(view, R.id.claimedProductCustomReasonConfirmed)
                val customReasonLoading =
                    ViewBindings.findChildViewById<ProgressBar>(view, R.id.claimedProductCustomReasonLoading)
                        ?: throw missingView(view, R.id.claimedProductCustomReasonLoading)
                val customReasonSendValue =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.claimedProductCustomReasonSendValue)
                        ?: throw missingView(view, R.id.claimedProductCustomReasonSendValue)
                val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.claimedProductImage)
                    ?: throw missingView(view, R.id.claimedProductImage)
                val name = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.claimedProductName)
                    ?: throw missingView(view, R.id.claimedProductName)
                val photosConfirmed =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.claimedProductPhotosConfirmed)
                        ?: throw missingView(view, R.id.claimedProductPhotosConfirmed)
                val pictureLoading =
                    ViewBindings.findChildViewById<ProgressBar>(view, R.id.claimedProductPictureLoading)
                        ?: throw missingView(view, R.id.claimedProductPictureLoading)
                val pictureSelectionWrapper =
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.claimedProductPictureSelectionWrapper)
                        ?: throw missingView(view, R.id.claimedProductPictureSelectionWrapper)
                val quantity = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.claimedProductQuantity)
                    ?: throw missingView(view, R.id.claimedProductQuantity)
                val reasonConfirmed =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.claimedProductReasonConfirmed)
                        ?: throw missingView(view, R.id.claimedProductReasonConfirmed)
                val reasonContainer =
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.claimedProductReasonContainer)
                        ?: throw missingView(view, R.id.claimedProductReasonContainer)
                // The reason header is likewise only checked for presence and never stored.
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.claimedProductReasonHeader)
                    ?: throw missingView(view, R.id.claimedProductReasonHeader)
                val addPhotosRecycler =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.claimedProductRecyclerAddPhotos)
                        ?: throw missingView(view, R.id.claimedProductRecyclerAddPhotos)
                val sendCustomReason =
                    ViewBindings.findChildViewById<MaterialButton>(view, R.id.claimedProductSendCustomReason)
                        ?: throw missingView(view, R.id.claimedProductSendCustomReason)
                val sendPictures =
                    ViewBindings.findChildViewById<MaterialButton>(view, R.id.claimedProductSendPictures)
                        ?: throw missingView(view, R.id.claimedProductSendPictures)
                val totalPrice =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.claimedProductTotalPrice)
                        ?: throw missingView(view, R.id.claimedProductTotalPrice)
                val uploadedPicturesRecycler =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.claimedProductUploadedPicturesRecycler)
                        ?: throw missingView(view, R.id.claimedProductUploadedPicturesRecycler)
                val firstLine = ViewBindings.findChildViewById<TextView>(view, R.id.first_line)
                    ?: throw missingView(view, R.id.first_line)
                // The arguments are positional, so their order must match the binding
                // constructor's parameter order exactly.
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
            // The back-button holder gets the listener; no per-item binding happens for it in
            // onBindViewHolder.
            R.layout.list_item_complaint_success_back_button -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_complaint_success_back_button, parent, false)
                val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.successComplaintBack)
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

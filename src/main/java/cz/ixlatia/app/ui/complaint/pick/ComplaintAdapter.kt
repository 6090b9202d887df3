/*
 * Shows the complaint screen's mixed list of header, claimable, not-allowed and call-center rows
 * in a RecyclerView, fed by submitted lists that the shared diff callback compares. Each row's
 * layout resource id doubles as its view type, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder must stay in step: a new item subtype needs a case in all three. Holders are
 * built by looking up every required child view by id and wrapping the children in binding
 * objects, and creation fails at once if a layout lacks one. Binding fills in text and images and
 * installs click listeners that report to the listener given to the adapter. Plus taps go through
 * claim, which changes the item's claimed count in place.
 */
package cz.ixlatia.app.ui.complaint.pick

import cz.ixlatia.app.ui.cart.adapter.CartActionClickListener
import cz.ixlatia.app.ui.cart.adapter.CartDispatchClickListener
import cz.ixlatia.app.ui.cart.adapter.CartSelectionClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import complaint.ComplaintCallCenterInfo
import complaint.ComplaintHeaderItem
import complaint.ComplaintListItem
import complaint.ComplaintNotAllowedItem
import complaint.ComplaintRegularItem
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.desaturate
import cz.ixlatia.common.getStringWithArgs
import cz.ixlatia.common.hideView
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.show
import app.ui.binding4.AppBarContainerBinding
import app.ui.binding4.FooterItemBinding
import app.ui.binding4.PriceRowBinding
import viewbinding.RegularItemBinding
import app.shoppinglist.ui.CallCenterInfoViewHolder
import app.shoppinglist.ui.ClickListener
import app.shoppinglist.ui.ComplaintHeaderViewHolder
import app.shoppinglist.ui.ComplaintViewHolder
import app.shoppinglist.ui.NotAllowedItemViewHolder

/**
 * The listener is handed to every interactive holder; not-allowed rows are built without one.
 */
class ComplaintAdapter(
    private val listener: ComplaintItemListener
) : ListAdapter<ComplaintListItem, RecyclerView.ViewHolder>(ComplaintResultDiffCallback.INSTANCE) {

    /**
     * Returns the layout id as the view type, and distinct layout resources keep the types from
     * colliding. An item of any other ComplaintListItem subtype throws IllegalStateException here,
     * before any holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ComplaintHeaderItem -> R.layout.list_item_complaint_header
            is ComplaintRegularItem -> R.layout.list_item_complaint_regular_item
            is ComplaintNotAllowedItem -> R.layout.list_item_complaint_not_allowed_item
            is ComplaintCallCenterInfo -> R.layout.list_item_complaint_call_center_info
            else -> error("Not implemented, cannot deduce view type for position $position")
        }
    }

    /**
     * Inflates the layout named by viewType without attaching it, because RecyclerView attaches
     * rows itself, then resolves each child the binding needs. A missing child throws the
     * NullPointerException from missingViewException, and casting the root to ConstraintLayout
     * requires each layout's root to be a ConstraintLayout, or a ClassCastException follows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_complaint_header -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_complaint_header, parent, false)
                // Both header texts are required here even though the subtitle may be hidden at
                // bind time.
                val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.subtitleComplaintHeader)
                    ?: throw missingViewException(view, R.id.subtitleComplaintHeader)
                val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.titleComplaintHeader)
                    ?: throw missingViewException(view, R.id.titleComplaintHeader)
                ComplaintHeaderViewHolder(
                    binding = AppBarContainerBinding(view as ConstraintLayout, subtitle, title, 1),
                    listener = listener
                )
            }

            R.layout.list_item_complaint_regular_item -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_complaint_regular_item, parent, false)
                // The regular row carries every claim control; all of them are passed to
                // RegularItemBinding by position, so their order must match its constructor.
                val initButton = ViewBindings.findChildViewById<MaterialButton>(
                    view,
                    R.id.regularProductComplaintButtonInitComplaint
                ) ?: throw missingViewException(view, R.id.regularProductComplaintButtonInitComplaint)
                val minusButton = ViewBindings.findChildViewById<MaterialButton>(
                    view,
                    R.id.regularProductComplaintButtonMinus
                ) ?: throw missingViewException(view, R.id.regularProductComplaintButtonMinus)
                val plusButton = ViewBindings.findChildViewById<MaterialButton>(
                    view,
                    R.id.regularProductComplaintButtonPlus
                ) ?: throw missingViewException(view, R.id.regularProductComplaintButtonPlus)
                val claimedBadge = ViewBindings.findChildViewById<AppCompatTextView>(
                    view,
                    R.id.regularProductComplaintClaimedBadge
                ) ?: throw missingViewException(view, R.id.regularProductComplaintClaimedBadge)
                val counter = ViewBindings.findChildViewById<AppCompatTextView>(
                    view,
                    R.id.regularProductComplaintCounter
                ) ?: throw missingViewException(view, R.id.regularProductComplaintCounter)
                val image = ViewBindings.findChildViewById<AppCompatImageView>(
                    view,
                    R.id.regularProductComplaintImage
                ) ?: throw missingViewException(view, R.id.regularProductComplaintImage)
                val name = ViewBindings.findChildViewById<AppCompatTextView>(
                    view,
                    R.id.regularProductComplaintName
                ) ?: throw missingViewException(view, R.id.regularProductComplaintName)
                val quantity = ViewBindings.findChildViewById<AppCompatTextView>(
                    view,
                    R.id.regularProductComplaintQuantity
                ) ?: throw missingViewException(view, R.id.regularProductComplaintQuantity)
                val controlsContainer = ViewBindings.findChildViewById<ConstraintLayout>(
                    view,
                    R.id.regularProductQuantityControlsContainer
                ) ?: throw missingViewException(view, R.id.regularProductQuantityControlsContainer)
                ComplaintViewHolder(
                    binding = RegularItemBinding(
                        view as ConstraintLayout,
                        initButton,
                        minusButton,
                        plusButton,
                        claimedBadge,
                        counter,
                        image,
                        name,
                        quantity,
                        controlsContainer
                    ),
                    listener = listener
                )
            }

            R.layout.list_item_complaint_not_allowed_item -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_complaint_not_allowed_item, parent, false)
                val image = ViewBindings.findChildViewById<AppCompatImageView>(
                    view,
                    R.id.notAllowedProductComplaintImage
                ) ?: throw missingViewException(view, R.id.notAllowedProductComplaintImage)
                val name = ViewBindings.findChildViewById<AppCompatTextView>(
                    view,
                    R.id.notAllowedProductComplaintName
                ) ?: throw missingViewException(view, R.id.notAllowedProductComplaintName)
                val quantity = ViewBindings.findChildViewById<AppCompatTextView>(
                    view,
                    R.id.notAllowedProductComplaintQuantity
                ) ?: throw missingViewException(view, R.id.notAllowedProductComplaintQuantity)
                // Not-allowed rows have no controls, so this holder gets no listener.
                NotAllowedItemViewHolder(
                    binding = FooterItemBinding(view as ConstraintLayout, image, name, quantity, 0)
                )
            }

            R.layout.list_item_complaint_call_center_info -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_complaint_call_center_info, parent, false)
                val mailButton = ViewBindings.findChildViewById<MaterialButton>(
                    view,
                    R.id.mailComplaintCallCenter
                ) ?: throw missingViewException(view, R.id.mailComplaintCallCenter)
                // Required by the layout even though the binding does not keep it
                ViewBindings.findChildViewById<AppCompatTextView>(
                    view,
                    R.id.mailDescriptionComplaintCallCenter
                ) ?: throw missingViewException(view, R.id.mailDescriptionComplaintCallCenter)
                val phoneButton = ViewBindings.findChildViewById<MaterialButton>(
                    view,
                    R.id.phoneComplaintCallCenter
                ) ?: throw missingViewException(view, R.id.phoneComplaintCallCenter)
                val phoneDescription = ViewBindings.findChildViewById<AppCompatTextView>(
                    view,
                    R.id.phoneDescriptionComplaintCallCenter
                ) ?: throw missingViewException(view, R.id.phoneDescriptionComplaintCallCenter)
                val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(
                    view,
                    R.id.subtitleComplaintCallCenter
                ) ?: throw missingViewException(view, R.id.subtitleComplaintCallCenter)
                // Required by the layout even though the binding does not keep it
                ViewBindings.findChildViewById<AppCompatTextView>(
                    view,
                    R.id.titleComplaintCallCenter
                ) ?: throw missingViewException(view, R.id.titleComplaintCallCenter)
                CallCenterInfoViewHolder(
                    binding = PriceRowBinding(
                        view as ConstraintLayout,
                        mailButton,
                        phoneButton,
                        phoneDescription,
                        subtitle,
                        1
                    ),
                    listener = listener
                )
            }

            else -> error("Not implemented, cannot create view holder for view type $viewType")
        }
    }

    /**
     * Casts each holder to the type onCreateViewHolder built for the same item class, which holds
     * only while getItemViewType maps each item class to exactly one layout. Each branch writes
     * every view it touches, because recycled holders would otherwise still show a previous row's
     * content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ComplaintHeaderItem -> {
                holder as ComplaintHeaderViewHolder
                with(holder.binding) {
                    (secondView as TextView).setText(item.title)
                    val subtitle = item.subtitle
                    // The subtitle is optional. The explicit hide on null matters because a
                    // recycled header may have shown a subtitle earlier.
                    if (subtitle != null) {
                        (firstView as TextView).setText(subtitle)
                        firstView.show()
                    } else {
                        firstView.hideView()
                    }
                }
            }

            is ComplaintRegularItem -> {
                holder as ComplaintViewHolder
                with(holder.binding) {
                    name.text = item.name
                    // Formats item.pieces as the single argument of upsell_item_count. The
                    // not-allowed row uses the same string for its quantity line.
                    quantity.text = holder.getStringWithArgs(
                        R.string.upsell_item_count,
                        item.pieces
                    )
                    image.loadImageWithDefaults(
                        item.imageUrl,
                        size = ImageSize.LIST
                    )
                    holder.bind(item)
                    // Listeners are replaced on every bind, so each captures the row's current
                    // item and a recycled holder never acts on an earlier item.
                    initButton.setOnClickListener(CartActionClickListener(1, item, holder))
                    // Plus goes through claim with delta 1, raising claimedPieces by one per tap.
                    // The init and minus buttons use their own listener classes instead.
                    plusButton.setOnClickListener { claim(item, holder, 1) }
                    minusButton.setOnClickListener(CartSelectionClickListener(2, item, holder))
                }
            }

            is ComplaintNotAllowedItem -> {
                holder as NotAllowedItemViewHolder
                with(holder.binding) {
                    // Fills the same name, quantity and image as the regular row, but the image is
                    // desaturated after loading and no click listeners are set.
                    text.text = item.name
                    (imageContainer as TextView).text = holder.getStringWithArgs(
                        R.string.upsell_item_count,
                        item.pieces
                    )
                    (image as ImageView).loadImageWithDefaults(
                        item.imageUrl,
                        size = ImageSize.LIST
                    )
                    (image as AppCompatImageView).desaturate()
                }
            }

            is ComplaintCallCenterInfo -> {
                holder as CallCenterInfoViewHolder
                // customerCare may be null. Every access below is null-safe, so the email and
                // phone texts then become null and the subtitle stays empty.
                val contactInfo = item.customerCare
                with(holder.binding) {
                    (divider as TextView).text = contactInfo?.email
                    title.text = contactInfo?.phoneFormatted
                    // Writes one line per open-times entry, each the help_phone_note_formatted_new
                    // string filled with its days, from and to, followed by a newline. Two entries
                    // give two lines plus a trailing newline.
                    subtitle.text = buildString {
                        contactInfo?.openTimes?.forEach {
                            append(
                                holder.getStringWithArgs(
                                    R.string.help_phone_note_formatted_new,
                                    it.openDays,
                                    it.from,
                                    it.to
                                )
                            )
                            append("\n")
                        }
                    }
                    // These listeners get the holder and the whole item rather than the displayed
                    // text, so a tap acts on the item bound at that moment.
                    divider.setOnClickListener(ClickListener(ClickListener.TYPE_CALL_CENTER, holder, item))
                    title.setOnClickListener(CartDispatchClickListener(1, holder, item))
                }
            }
        }
    }

    /** Changes the item's claimed pieces in place, redraws its row and reports the change. */
    private fun claim(item: ComplaintRegularItem, holder: ComplaintViewHolder, delta: Int) {
        // The count changes before the redraw so bind shows the new value. The listener gets the
        // delta, not the total: claimedPieces 2 becomes 3 and onReasonSelected receives 1 with the
        // item's inventoryId. Because the item object itself is changed, the instance held in the
        // submitted list carries the new count.
        item.claimedPieces += delta
        holder.bind(item)
        holder.listener.onReasonSelected(delta, item.inventoryId)
    }

    /**
     * Names the missing id by its full resource name in the package:type/entry form, so the layout
     * lacking the child can be identified.
     */
    private fun missingViewException(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
}

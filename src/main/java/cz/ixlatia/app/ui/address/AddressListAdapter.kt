/*
 * Renders a mixed list of address places, an add-address button and a slot-cancel warning. Each
 * row's layout id is its view type, so getItemViewType and onCreateViewHolder must agree on the
 * same three layouts; any other item or type throws IllegalStateException. Rows are matched by id
 * and compared by equality. Place cards report selection and delete-icon taps, and the button
 * reports add-address taps. A card's checked state controls its check mark, delete visibility,
 * text colour and icon tint.
 */
package cz.ixlatia.app.ui.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import address.AddressListButton
import address.AddressListPlace
import address.AddressSlotWarning
import address.Identifiable
import announcement.mapping.toUiAnnouncement
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.models.IStoreAware
import cz.ixlatia.common.getColor
import cz.ixlatia.common.getColorStateList
import cz.ixlatia.ds.components.announcement.AnnouncementView
import viewbinding.AddressButtonItemBinding
import app.ui.binding4.AddressIconItemBinding
import app.ui.binding4.PremiumBannerItemBinding

/**
 * Adapter for the list of stored addresses.
 */
class AddressListAdapter(
    val listener: AddressListListener
) : ListAdapter<Identifiable, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        addressViewType: Int
    ): RecyclerView.ViewHolder = when (addressViewType) {
        R.layout.list_item_address_icon -> CardViewHolder(
            AddressIconItemBinding.inflate(LayoutInflater.from(parent.context), parent),
            listener
        )

        R.layout.list_item_address_button -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_address_button, parent, false)
            // The button row is bound by hand. Each required child is looked up by id, and a
            // missing one throws NullPointerException naming that resource.
            val button = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.button) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button))
            val card = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.card) as MaterialCardView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card))
            val delete = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.delete) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.delete))
            val icon = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.icon) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon))
            val text = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.text) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text))

            ButtonViewHolder(
                AddressButtonItemBinding(view as ConstraintLayout, button, card, delete, icon, text),
                listener
            )
        }

        R.layout.slot_cancel_warning -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.slot_cancel_warning, parent, false)
            // Same by-hand lookup for the warning row; only the announcement view is required.
            val announcement = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.announcement) as AnnouncementView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.announcement))

            PremiumBannerHolder(
                PremiumBannerItemBinding(view as FrameLayout, announcement, 3)
            )
        }

        else -> throw IllegalStateException("Not implemented, cannot create view holder for view type $addressViewType")
    }

    /**
     * Returns a layout id as the view type. For example, an AddressListButton at position 2 gives
     * R.layout.list_item_address_button, which onCreateViewHolder turns into a ButtonViewHolder.
     */
    override fun getItemViewType(position: Int): Int {

        val item = getItem(position)

        return when (item) {
            is AddressListPlace<*> -> R.layout.list_item_address_icon
            is AddressListButton -> R.layout.list_item_address_button
            is AddressSlotWarning -> R.layout.slot_cancel_warning
            else -> throw IllegalStateException("Not implemented, cannot deduce view type for $item, position $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts below rely on getItemViewType and onCreateViewHolder pairing each item
        // type with its holder class.
        when (val item = getItem(position)) {
            is AddressSlotWarning -> {
                holder as PremiumBannerHolder
                (holder.binding.bannerView as AnnouncementView).announcement = item.anouncement.toUiAnnouncement(false)
            }

            is AddressListPlace<*> -> {
                holder as CardViewHolder
                // The star-projected place is cast so it matches the listener signatures; the cast
                // is not checked at runtime.
                @Suppress("UNCHECKED_CAST")
                val place = item as AddressListPlace<IStoreAware>

                holder.binding.let { binding ->

                    binding.card.setOnClickListener {
                        holder.listener.onAddressSelected(place)
                    }

                    binding.card.isChecked = item.checked
                    // The checked address hides its delete icon but keeps its space (INVISIBLE),
                    // so the row layout does not shift.
                    binding.delete.visibility = if (item.checked) View.INVISIBLE else View.VISIBLE
                    // The delete icon reports the place's type through onDestinationTypeSelected,
                    // along with the place itself.
                    binding.delete.setOnClickListener {
                        holder.listener.onDestinationTypeSelected(place.type, place)
                    }
                    binding.firstLine.text = item.firstLine
                    with(binding.secondLine) {
                        text = item.secondLine
                        // A null second line is collapsed. Its colour is primary when checked and
                        // secondary otherwise.
                        visibility = if (item.secondLine == null) View.GONE else View.VISIBLE
                        setTextColor(
                            if (!item.checked) {
                                holder.getColor(R.color.textColorSecondary)
                            } else {
                                holder.getColor(R.color.textColorPrimary)
                            }
                        )
                    }

                    // Checked cards clear the tint so the icon keeps its own colours; unchecked
                    // cards use card_address_unchecked.
                    val iconTint = when (item.checked) {
                        true -> null
                        false -> holder.getColorStateList(R.color.card_address_unchecked)
                    }
                    with(binding.icon) {
                        imageTintList = iconTint
                        // Only COURIER and IXLATIA_POINT have icons. Other types pass resource 0,
                        // which leaves the view without a drawable.
                        val iconId = when (item.type) {
                            Destination.Type.COURIER -> R.drawable.address_type_house
                            Destination.Type.IXLATIA_POINT -> R.drawable.address_type_point
                            else -> 0
                        }
                        setImageResource(iconId)
                    }
                }
            }

            is AddressListButton -> {
                holder as ButtonViewHolder
                (holder.binding.button as MaterialButton).setOnClickListener {
                    holder.listener.onAddAddress()
                }
            }
        }
    }

    /**
     * Holds the slot-cancel warning; its AnnouncementView is filled from AddressSlotWarning on
     * bind.
     */
    class PremiumBannerHolder(val binding: PremiumBannerItemBinding) :
        RecyclerView.ViewHolder(binding.rootView as FrameLayout)

    /**
     * Card and button holders carry the adapter's listener so their click lambdas can reach it
     * through the holder.
     */
    class CardViewHolder(
        val binding: AddressIconItemBinding,
        val listener: AddressListListener,
    ) : RecyclerView.ViewHolder(binding.root)

    class ButtonViewHolder(
        val binding: AddressButtonItemBinding,
        val listener: AddressListListener,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows count as the same item when their ids match. Contents count as unchanged only when the
     * items are equal; otherwise the row is rebound.
     */
    class AddressListDiffCallback : DiffUtil.ItemCallback<Identifiable>() {
        override fun areItemsTheSame(oldItem: Identifiable, newItem: Identifiable) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Identifiable, newItem: Identifiable) =
            newItem == oldItem
    }

    companion object {
        val DIFF_CALLBACK = AddressListDiffCallback()
    }

    /**
     * Callbacks for card taps, delete-icon taps and the add-address button.
     */
    interface AddressListListener {
        fun onAddressSelected(item: AddressListPlace<IStoreAware>)
        fun onAddAddress()
        fun onDestinationTypeSelected(destinationType: Destination.Type, place: AddressListPlace<IStoreAware>)
    }
}

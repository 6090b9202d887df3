/*
 * Renders Destination rows, each with a radio button, an action button, a title, an optional
 * address line and a type icon. Binding reads the current selection from the holder's listener and
 * marks a row checked only when both id and type match it. For list diffs, row identity also uses
 * id plus type, while content changes use Destination equality.
 */
package cz.ixlatia.app.ui.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.AddressIconItemBinding
import com.sezamo.app.R
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.ui.address.AddressItemClickListener
import cz.ixlatia.app.ui.homepage.HomepageItemClickListener
import cz.ixlatia.common.getColor
import cz.ixlatia.common.getColorStateList

class DestinationAdapter(listener: DestinationClickListener) :
    ListAdapter<Destination, DestinationAdapter.DestinationViewHolder>(DIFF_CALLBACK) {

    val listener: DestinationClickListener = listener

    override fun onBindViewHolder(holder: DestinationViewHolder, position: Int) {
        val destination = getItem(position)
        // Binding requires the holder's listener to be a DestinationSection.ExpandedSection,
        // because the current selection is read from there.
        val destinationSection = (holder.listener as DestinationSection.ExpandedSection).destinationSection
        val selectedDestination = destinationSection.selection?.currentDestination
        // A null selection leaves every row unchecked, and id alone is not enough: a selected id 7
        // COURIER does not check a row with id 7 IXLATIA_POINT.
        val isChecked = selectedDestination != null && destination.id == selectedDestination.id && destination.type == selectedDestination.type
        val binding = holder.binding
        binding.radioButton.setOnClickListener(AddressItemClickListener(2, holder, destination))
        binding.actionButton.setOnClickListener(HomepageItemClickListener(2, holder, destination))
        binding.radioButton.isChecked = isChecked
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so a checked row hides its action button but
        // keeps its space.
        binding.actionButton.visibility = if (isChecked) 4 else 0
        binding.textTitle.text = destination.display
        var formattedAddress: CharSequence? = null
        // Only IXLATIA_POINT destinations show their address; other types clear the line.
        if (destination.formattedAddress != null && destination.type == Destination.Type.IXLATIA_POINT) {
            formattedAddress = destination.formattedAddress
        }
        binding.textAddress.text = formattedAddress
        val textView = binding.textAddress
        // 8 is View.GONE, so a null or blank address collapses the line. Non-point rows always
        // lose it, because their text was cleared above.
        textView.visibility = if (!textView.text.isNullOrBlank()) 0 else 8
        // Checked rows use the primary text colour and unchecked rows use the secondary one.
        val textColor = holder.getColor(if (!isChecked) R.color.textColorSecondary else R.color.textColorPrimary)
        textView.setTextColor(textColor)
        // A null tint on a checked row shows the icon in its own colours. Unchecked rows get the
        // card_address_unchecked tint.
        val imageTint = if (!isChecked) holder.getColorStateList(R.color.card_address_unchecked) else null
        binding.imageType.imageTintList = imageTint
        binding.imageType.setImageResource(
            when (destination.type) {
                // Types other than COURIER and IXLATIA_POINT get resource 0, which leaves the icon
                // empty.
                Destination.Type.COURIER -> R.drawable.address_type_house
                Destination.Type.IXLATIA_POINT -> R.drawable.address_type_point
                else -> 0
            }
        )
    }

    interface DestinationClickListener

    /**
     * Holds the inflated binding and the adapter's listener. onBindViewHolder reads that listener
     * to find the selected destination.
     */
    class DestinationViewHolder(binding: AddressIconItemBinding, listener: DestinationClickListener) :
        RecyclerView.ViewHolder(binding.root) {

        val binding: AddressIconItemBinding = binding
        val listener: DestinationClickListener = listener

        companion object {
            const val VIEW_TYPE: Int = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationViewHolder {
        val binding = AddressIconItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return DestinationViewHolder(binding, listener)
    }

    class DestinationDiffCallback : DiffUtil.ItemCallback<Destination>() {
        /**
         * Relies on Destination equality. When id and type match but this returns false, the row
         * is rebound in place instead of being moved.
         */
        override fun areContentsTheSame(oldItem: Destination, newItem: Destination): Boolean {
            return oldItem == newItem
        }

        /**
         * Identity needs both id and type: id 5 as COURIER and id 5 as IXLATIA_POINT are separate
         * rows.
         */
        override fun areItemsTheSame(oldItem: Destination, newItem: Destination): Boolean {
            return oldItem.id == newItem.id && oldItem.type == newItem.type
        }
    }

    companion object {
        /**
         * One callback instance is shared by every DestinationAdapter.
         */
        val DIFF_CALLBACK: DestinationDiffCallback = DestinationDiffCallback()
    }
}

/*
 * Renders AddressItem values in a RecyclerView, choosing one of three layouts per item variant and
 * forwarding taps to addressSelectionListener. getItemViewType returns the layout resource id, and
 * that same id is the view type onCreateViewHolder switches on to inflate the layout, bind its
 * children by hand and wrap them in a holder. onBindViewHolder then casts the holder by the item's
 * variant, so the variant-to-layout mapping and the holder casts must change together. DiffUtil
 * treats items as the same entry via matches and as unchanged via equality.
 */
package cz.ixlatia.app.ui.address

import address.AddressItem
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.common.getStringForHolder
import app.ui.binding4.LabelCellBinding
import app.ui.binding4.RecipeItemBinding2
import app.ui.binding4.SectionCellBinding

class AddressAutocompleteAdapter(
    val addressSelectionListener: AddressSelectionListener
) : ListAdapter<AddressItem, RecyclerView.ViewHolder>(diffCallback) {
    
    companion object {
        /**
         * Lives in the companion so the superclass constructor can receive it before any instance
         * exists, and one callback serves every adapter.
         */
        private val diffCallback = AddressAutocompleteDiffCallback()
    }
    
    class AddressAutocompleteDiffCallback : DiffUtil.ItemCallback<AddressItem>() {
        override fun areItemsTheSame(oldItem: AddressItem, newItem: AddressItem): Boolean {
            // DiffUtil calls areContentsTheSame only for pairs where this returns true; otherwise
            // the old row is removed and a new one inserted.
            return oldItem.matches(newItem)
        }
        
        override fun areContentsTheSame(oldItem: AddressItem, newItem: AddressItem): Boolean {
            return oldItem == newItem
        }
    }
    
    /**
     * A CurrentLocation item gets the invalid-address layout; any other AddressItem subtype throws
     * here rather than later in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AddressItem.AddNew -> R.layout.list_item_address_autocomplete_locate_me
        is AddressItem.Suggestion -> R.layout.list_item_address_autocomplete_suggestion
        is AddressItem.CurrentLocation -> R.layout.list_item_address_autocomplete_invalid_address
        else -> throw IllegalStateException("Not implemented, cannot deduce view type for position $position")
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_address_autocomplete_locate_me -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_address_autocomplete_locate_me, parent, false)
                // findChildViewById returns null when the id is absent, and the elvis turns that
                // into an exception naming the missing resource.
                val text = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.text) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.text)
                    )
                val binding = LabelCellBinding(view as ConstraintLayout, text, 0)
                LocateMeViewHolder(binding)
            }
            R.layout.list_item_address_autocomplete_suggestion -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_address_autocomplete_suggestion, parent, false)
                // Id of the first child view that could not be found
                var missingId = R.id.additionalText
                // The lookups run in order, additionalText then mainText, and missingId is
                // advanced before each one, so the exception names the first view that failed; for
                // example, a layout that has additionalText but lacks mainText reports mainText.
                val additionalText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.additionalText) as TextView?
                if (additionalText != null) {
                    val layout = view as ConstraintLayout
                    missingId = R.id.mainText
                    val mainText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.mainText) as TextView?
                    if (mainText != null) {
                        // The root ConstraintLayout fills two argument slots of the binding.
                        val binding = SectionCellBinding(layout, additionalText, layout, mainText, 0)
                        // Returns from the whole function, so only a failed lookup falls through
                        // to the throw below.
                        return SuggestionViewHolder(binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            R.layout.list_item_address_autocomplete_invalid_address -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_address_autocomplete_invalid_address, parent, false)
                val errorText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.error_text) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.error_text)
                    )
                val binding = RecipeItemBinding2(0, errorText, view as ConstraintLayout)
                InvalidAddressViewHolder(binding)
            }
            else -> throw IllegalStateException("Not implemented, cannot create view holder for view type $viewType")
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The click listener is set again on every bind, so a recycled holder always acts on the
        // item currently at its position.
        when (val item = getItem(position)) {
            is AddressItem.AddNew -> (holder as LocateMeViewHolder).binding.root.setOnClickListener {
                addressSelectionListener.onUseAddressCurrentLocationClick()
            }
            is AddressItem.Suggestion -> (holder as SuggestionViewHolder).binding.root.setOnClickListener {
                addressSelectionListener.onAddressSelected(item.address)
            }.also {
                (holder.binding.footer as TextView).text = item.address.suggestText
                holder.binding.label.text = item.address.suggestHint
            }
            is AddressItem.CurrentLocation -> (holder as InvalidAddressViewHolder).binding.recipeView.let { it as TextView }.text =
                holder.getStringForHolder(
                    R.string.setup_address_error_incomplete_address_selected
                )
        }
    }
    
    /**
     * Each holder keeps its binding so onBindViewHolder reaches child views without further
     * lookups.
     */
    inner class LocateMeViewHolder(
        val binding: LabelCellBinding
    ) : RecyclerView.ViewHolder(binding.root)
    
    inner class SuggestionViewHolder(
        val binding: SectionCellBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class InvalidAddressViewHolder(
        val binding: RecipeItemBinding2
    ) : RecyclerView.ViewHolder(binding.asConstraintLayout())
}

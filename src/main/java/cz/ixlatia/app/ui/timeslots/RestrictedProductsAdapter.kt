/*
 * Shows the restricted products in a RecyclerView, each row with a name, a description and up to
 * two buttons whose taps go to the given TimeslotSelectionListener. ListAdapter compares each
 * submitted list with the previous one through Diff and rebinds only the rows that changed.
 */
package cz.ixlatia.app.ui.timeslots

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.domain.model.slots.RestrictedProductAction

/**
 * The products of one restriction ([RestrictionAdapter]'s nested list): each with its name and
 * description, and the actions the server offers for it. Removing (the listener's deselect) is
 * offered only where the config enables it; keeping (its select) wherever the product allows it.
 */
internal class RestrictedProductsAdapter(
    val listener: TimeslotSelectionListener,
) : ListAdapter<RestrictedProduct, RestrictedProductsAdapter.ViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_restricted_product, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = getItem(position)
        holder.name.text = product.name
        holder.description.text = product.description
        // A null or empty description hides the line, so it leaves no blank gap.
        holder.description.isVisible = !product.description.isNullOrEmpty()
        // Both conditions are needed: a product offering REMOVE while isRemovingEnabled is false
        // keeps the button hidden.
        holder.remove.isVisible = product.isRemovingEnabled && RestrictedProductAction.REMOVE in product.actions
        holder.keep.isVisible = RestrictedProductAction.KEEP in product.actions
        // Holders are recycled, so the listeners are set again on each bind, and each closure
        // captures this position's product instead of the previous row's.
        holder.remove.setOnClickListener { listener.onSlotDeselected(product) }
        holder.keep.setOnClickListener { listener.onSlotSelected(product) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes view creation fail at once if the layout lacks one of these ids.
         */
        val name: TextView = view.findViewById<TextView>(R.id.restrictedProductName)!!
        val description: TextView = view.findViewById<TextView>(R.id.restrictedProductDescription)!!
        val remove: View = view.findViewById<View>(R.id.removeRestrictedProduct)!!
        val keep: View = view.findViewById<View>(R.id.keepRestrictedProduct)!!
    }

    private object Diff : DiffUtil.ItemCallback<RestrictedProduct>() {
        /**
         * Rows keep their identity by itemId, and areContentsTheSame then uses equals to decide
         * whether a row needs rebinding.
         */
        override fun areItemsTheSame(oldItem: RestrictedProduct, newItem: RestrictedProduct) = oldItem.itemId == newItem.itemId
        override fun areContentsTheSame(oldItem: RestrictedProduct, newItem: RestrictedProduct) = oldItem == newItem
    }
}

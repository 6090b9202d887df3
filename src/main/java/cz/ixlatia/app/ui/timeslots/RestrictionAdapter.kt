/*
 * Shows each restriction as a row with an HTML-formatted message above a nested list of its
 * restricted products. Rows are diffed with DiffUtil and get stable ids from each item's hash.
 * Each view holder owns a products adapter with a divider decoration, created once, and every bind
 * submits a new product list to it. The selection listener is passed on to each nested products
 * adapter.
 */
package cz.ixlatia.app.ui.timeslots

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sezamo.app.R
import cz.ixlatia.common.DividerDecoration
import databinding.ListItemRestrictionBinding

internal class RestrictionAdapter(
    private val listener: TimeslotSelectionListener,
) : ListAdapter<Restriction, RestrictionAdapter.ViewHolder>(RestrictionDiffCallback) {

    init {
        setHasStableIds(true)
    }

    /**
     * This gives the same value as Restriction.itemId, so restrictions with equal fields share one
     * stable id.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_restriction, parent, false)
        // missingId tracks which lookup failed so that the exception names that view. productsList
        // is checked first, then restrictionMessage.
        var missingId = R.id.productsList
        val productsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.productsList)
        if (productsList != null) {
            missingId = R.id.restrictionMessage
            val restrictionMessage = ViewBindings.findChildViewById<TextView>(view, R.id.restrictionMessage)
            if (restrictionMessage != null) {
                return ViewHolder(ListItemRestrictionBinding(restrictionMessage, view as ConstraintLayout, productsList))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // A null message is shown as empty text. Legacy mode separates block-level HTML elements
        // with blank lines.
        holder.binding.restrictionMessage.text = androidx.core.text.HtmlCompat.fromHtml(item.message.orEmpty(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.productsAdapter.submitList(item.products)
    }

    private object RestrictionDiffCallback : DiffUtil.ItemCallback<Restriction>() {

        /**
         * Identity here is full data equality. An edited restriction therefore counts as one item
         * removed and another inserted, so the contents check only compares items that are already
         * equal.
         */
        override fun areItemsTheSame(oldItem: Restriction, newItem: Restriction): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Restriction, newItem: Restriction): Boolean =
            oldItem.itemId == newItem.itemId
    }

    inner class ViewHolder(val binding: ListItemRestrictionBinding) :
        RecyclerView.ViewHolder(binding.view) {

        /**
         * This adapter is reused for every bind of this holder, so submitList diffs the new
         * products against the previous restriction's list.
         */
        val productsAdapter = RestrictedProductsAdapter(listener)

        init {
            binding.productsList.run {
                // The divider is added once in init; adding it in onBindViewHolder would stack a
                // new decoration on every bind.
                addItemDecoration(
                    DividerDecoration(
                        this.context,
                        1,
                        R.dimen.timeslot_resticted_product_spacing,
                        R.color.cart_conflict_primary,
                    )
                )
                adapter = productsAdapter
            }
        }
    }
}

/*
 * Shows shopping list previews as rows with a name, a pluralised item count, a checkbox and a
 * loading indicator, and forwards taps to AddToListListener by list id. Submitted lists are diffed
 * by id and by equals, and the same id serves as the stable item id.
 */
package cz.ixlatia.app.ui.shoppinglists.addtolist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.sezamo.app.R

import cz.ixlatia.common.getQuantityStringForHolder

import app.shoppinglist.vo.ShoppingListAddToListPreviewVo

import app.ui.binding4.ListItemShoppingListAddToListBinding

class ShoppingListsAddToListAdapter(
    val clickListener: AddToListListener,
) :
    ListAdapter<ShoppingListAddToListPreviewVo, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    init {
        // Stable ids require getItemId to give each preview a distinct, unchanging value;
        // duplicate ids would confuse item animations.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int) = getItem(position).id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ListItemShoppingListAddToListBinding.inflate(inflater, parent, false)
            .let { ItemViewHolder(it) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        holder as ItemViewHolder
        val item = getItem(position)
        holder.binding.apply {
            txtShoppingListName.text = item.name
            // The count goes in twice, once to choose the plural form and once as the format
            // argument, so 3 selects the form for 3 and prints 3.
            txtShoppingListAmount.text = holder.getQuantityStringForHolder(
                R.plurals.shopping_lists_add_to_multiple_number_of_items,
                item.numberOfProducts,
                item.numberOfProducts
            )
            // A checkbox click flips its own shown state; the item's isChecked replaces it when
            // the row is next bound.
            checkbox.isChecked = item.isChecked
            progress.isVisible = item.isLoading
            // Listeners are set again on each bind so that a recycled row reports the id of the
            // item it now shows.
            checkbox.setOnClickListener {
                clickListener.onListSelected(item.id)
            }
            root.setOnClickListener {
                clickListener.onListSelected(item.id)
            }
        }
    }

    inner class ItemViewHolder(val binding: ListItemShoppingListAddToListBinding) : RecyclerView.ViewHolder(binding.root)

    class ItemDiffCallback : DiffUtil.ItemCallback<ShoppingListAddToListPreviewVo>() {
        override fun areItemsTheSame(oldItem: ShoppingListAddToListPreviewVo, newItem: ShoppingListAddToListPreviewVo) = oldItem.id == newItem.id
        /**
         * Relies on the preview's equals, so a change in isChecked or isLoading redraws the row
         * only if equals takes it into account.
         */
        override fun areContentsTheSame(oldItem: ShoppingListAddToListPreviewVo, newItem: ShoppingListAddToListPreviewVo) = oldItem == newItem
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback()
    }
}

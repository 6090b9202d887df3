/*
 * Reacts to each shopping-lists response by hiding the loading shimmer and showing the section
 * root only on success. It then submits a list that starts with the create-new entry, followed on
 * success by one preview per returned list. On error, only the create-new entry is submitted.
 * Finally it schedules persistState 50 ms later.
 */
package shoppinglists

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.shoppinglists.ShoppingListPreview

internal class ShoppingListsObserver(private val fragment: ShoppingListsView) :
    Observer<Response<List<ShoppingListPreview>>> {
    override fun onChanged(response: Response<List<ShoppingListPreview>>) {
        fragment.binding.run {
            shimmerShoppingLists.root.isVisible = false

            when (response) {
                is Response.Success -> root.isVisible = true
                else -> root.isVisible = false
            }

            // The create-new entry is always first, so it is present even when loading fails.
            val listItems = mutableListOf<ShoppingListItem>(ShoppingListItem.CreateNewItem)

            when (response) {
                is Response.Success -> {
                    shoppingListsSection.isVisible = true

                    response.data.forEach {
                        listItems.add(ShoppingListItem.PreviewItem(it))
                    }
                }
                is Response.Error -> {
                }
            }

            fragment.adapter.submitList(listItems)
            recyclerView.adapter = fragment.adapter

            // Posting runs persistState after this callback returns, once the new list has been
            // handed to the adapter.
            fragment.itemView.postDelayed({ fragment.persistState() }, 50)
        }
    }
}

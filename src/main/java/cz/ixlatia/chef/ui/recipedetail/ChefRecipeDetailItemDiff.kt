/*
 * DiffUtil callback for ChefListItem rows: equals decides identity, and isSameAs decides contents.
 */
package cz.ixlatia.chef.ui.recipedetail

import androidx.recyclerview.widget.DiffUtil
import app.chef.recipe.ChefListItem

object ChefRecipeDetailItemDiff : DiffUtil.ItemCallback<ChefListItem>() {
    override fun areItemsTheSame(oldItem: ChefListItem, newItem: ChefListItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: ChefListItem,
        newItem: ChefListItem
    ): Boolean {
        // Runs only for pairs whose equals has already matched, so isSameAs never sees two unequal
        // items.
        return oldItem.isSameAs(newItem)
    }
}

/*
 * Tells ListAdapter how to diff chef recipe states: whether two states are the same row comes from
 * isSameItem, and whether their contents match comes from equals.
 */
package cz.ixlatia.chef.ui.favorites

import androidx.recyclerview.widget.DiffUtil
import app.chef.recipe.ChefRecipeState

object ChefFavoritesDiffCallback : DiffUtil.ItemCallback<ChefRecipeState>() {
    override fun areItemsTheSame(oldItem: ChefRecipeState, newItem: ChefRecipeState): Boolean {
        return oldItem.isSameItem(newItem)
    }

    override fun areContentsTheSame(oldItem: ChefRecipeState, newItem: ChefRecipeState): Boolean {
        return oldItem == newItem
    }

}

/*
 * DiffUtil callback for ChefRecipeSection lists, where both identity and contents rest on equals.
 */
package cz.ixlatia.chef.ui.homepage

import androidx.recyclerview.widget.DiffUtil
import app.chef.recipe.ChefRecipeSection

object ChefItemDiffCallback : DiffUtil.ItemCallback<ChefRecipeSection>() {
    /**
     * A section whose equals result changes counts as removed and reinserted, never as changed in
     * place.
     */
    override fun areItemsTheSame(oldItem: ChefRecipeSection, newItem: ChefRecipeSection): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ChefRecipeSection, newItem: ChefRecipeSection): Boolean {
        return oldItem == newItem
    }
}

/*
 * Compares chef recipes for the recipe-matic adapter; both checks use full equality, so a recipe
 * whose fields change is treated as a different item.
 */
package cz.ixlatia.chef.ui.widgets.recipematic

import androidx.recyclerview.widget.DiffUtil
import cz.ixlatia.domain.model.chef.ChefRecipe

object RecipeDiffCallback : DiffUtil.ItemCallback<ChefRecipe>() {
  override fun areItemsTheSame(oldItem: ChefRecipe, newItem: ChefRecipe): Boolean = oldItem == newItem

  override fun areContentsTheSame(oldItem: ChefRecipe, newItem: ChefRecipe): Boolean = oldItem == newItem
}

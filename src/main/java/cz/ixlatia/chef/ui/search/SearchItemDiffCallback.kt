/*
 * Compares search items for a RecyclerView list differ; both checks use full equality, so any
 * changed field makes a different item.
 */
package cz.ixlatia.chef.ui.search

import androidx.recyclerview.widget.DiffUtil
import app.chef.recipe.ChefSearchItem

object SearchItemDiffCallback : DiffUtil.ItemCallback<ChefSearchItem>() {
  override fun areItemsTheSame(oldItem: ChefSearchItem, newItem: ChefSearchItem): Boolean = oldItem == newItem

  override fun areContentsTheSame(oldItem: ChefSearchItem, newItem: ChefSearchItem): Boolean = oldItem == newItem
}

/*
 * DiffUtil callback for ChefRecipe lists, using equals for both identity and contents.
 */
package cz.ixlatia.chef.ui.homepage

import androidx.recyclerview.widget.DiffUtil
import cz.ixlatia.domain.model.chef.ChefRecipe

object RecipeDiffCallback : DiffUtil.ItemCallback<ChefRecipe>() {
        /**
         * A recipe whose equals result changes counts as removed and reinserted, not updated in
         * place.
         */
        override fun areItemsTheSame(oldItem: ChefRecipe, newItem: ChefRecipe): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ChefRecipe, newItem: ChefRecipe): Boolean {
            return oldItem == newItem
        }
    }

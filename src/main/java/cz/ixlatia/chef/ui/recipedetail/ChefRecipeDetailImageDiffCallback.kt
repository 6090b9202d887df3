/*
 * DiffUtil callback for recipe detail images: equals decides identity, and url decides contents.
 */
package cz.ixlatia.chef.ui.recipedetail

import androidx.recyclerview.widget.DiffUtil
import cz.ixlatia.domain.model.chef.ChefRecipeDetailImage

object ChefRecipeDetailImageDiffCallback : DiffUtil.ItemCallback<ChefRecipeDetailImage>() {

    override fun areItemsTheSame(
        oldItem: ChefRecipeDetailImage,
        newItem: ChefRecipeDetailImage
    ) = oldItem == newItem

    /**
     * DiffUtil calls this only for pairs that equals has already matched, and then compares only
     * url.
     */
    override fun areContentsTheSame(
        oldItem: ChefRecipeDetailImage,
        newItem: ChefRecipeDetailImage
    ) = oldItem.url == newItem.url

}

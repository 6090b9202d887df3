package cz.ixlatia.chef.ui.recipedetail

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import chefbinding.ListItemChefRecipeDetailImageCardBinding
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.context
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.domain.model.chef.ChefRecipeDetailImage

/**
 * Adapter meant for presenting [ChefRecipeDetailImage] items
 *
 * @param listener instance of [RecipeDetailView] meant for handling click events
 * @param layoutMode 1 for the single image layout, any other value for the multiple image layout
 */

class ChefRecipeDetailImageAdapter(
    val listener: RecipeDetailView,
    private val layoutMode: Int
) : ListAdapter<ChefRecipeDetailImage, RecyclerView.ViewHolder>(ChefRecipeDetailImageDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_chef_recipe_detail_image_card, parent, false)
        val itemBinding = ListItemChefRecipeDetailImageCardBinding.bind(v)
        return ImageViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds since onCreateViewHolder only creates ImageViewHolder.
        with(holder as ImageViewHolder) {
            // The card height depends on whether one image or several are shown
            val heightId = when (layoutMode) {
                1 -> R.dimen.chef_recipe_detail_image_single_height
                else -> R.dimen.chef_recipe_detail_image_multiple_height
            }
            // The existing params are changed and then assigned back. The assignment makes the
            // view lay out again at the new height.
            binding.root.layoutParams = binding.root.layoutParams.apply {
                // Read from resources on each bind, giving pixels for the current screen density.
                height = holder.context.resources.getDimensionPixelSize(heightId)
            }
            binding.image.loadImageWithDefaults(
                item.url,
                size = ImageSize.DETAIL
            )
            // Replaced on every bind, so a recycled holder reports its current item and not an
            // earlier one.
            binding.image.setOnClickListener { listener.onImageClicked(item) }
        }
    }

    inner class ImageViewHolder(val binding: ListItemChefRecipeDetailImageCardBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows ChefRecipe items in a RecyclerView, diffing each new list so only changed rows are
 * rebound. Each row's root is a RecipeView, held twice by the binding; binding a row converts the
 * recipe to display data and gives the view a rating listener tied to this adapter.
 */
package cz.ixlatia.app.ui.homepage

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.chef.ui.widgets.recipe.RecipeView
import cz.ixlatia.domain.model.chef.ChefRecipe
import xo.toRecipeData
import app.ui.binding4.OptionCellBinding

class ChefRecipeAdapter(
    homepageView: HomepageView,
) : ListAdapter<ChefRecipe, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        /**
         * One stateless callback shared by every instance of this adapter.
         */
        val diffCallback = ChefRecipeDiffCallback()
    }

    val listener = homepageView

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only creates ChefRecipeViewHolder.
        with(holder as ChefRecipeViewHolder) {
            (binding.secondary as RecipeView).bind(item.toRecipeData(), HomepageRatingListener(this@ChefRecipeAdapter))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_homepage_single_chef_recipe, parent, false)
            ?: throw NullPointerException("rootView")
        // Any layout root other than a RecipeView throws ClassCastException here.
        val recipeView = view as RecipeView
        return ChefRecipeViewHolder(OptionCellBinding(recipeView, recipeView, 1))
    }

    inner class ChefRecipeViewHolder(
        val binding: OptionCellBinding,
    ) : RecyclerView.ViewHolder(binding.primary)

    class ChefRecipeDiffCallback : DiffUtil.ItemCallback<ChefRecipe>() {
        override fun areContentsTheSame(
            oldItem: ChefRecipe,
            newItem: ChefRecipe,
        ): Boolean = oldItem == newItem

        /**
         * Rows count as the same recipe when ids match; equality then decides whether the row is
         * rebound.
         */
        override fun areItemsTheSame(
            oldItem: ChefRecipe,
            newItem: ChefRecipe,
        ): Boolean = oldItem.id == newItem.id
    }
}

/*
 * Shows ChefRecipe items in a RecyclerView. ListAdapter diffs each submitted list with
 * RecipeDiffCallback, and onCreateViewHolder inflates one row layout and wraps its binding in a
 * RecipeViewHolder. onBindViewHolder converts the item at the position with toRecipeData and hands
 * it to the row's recipeView, together with a HomepageRecipeClickListener built on this adapter.
 */
package cz.ixlatia.chef.ui.homepage

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import appbinding.ListItemChefHomepageRecipeBinding
import com.sezamo.app.R
import cz.ixlatia.domain.model.chef.ChefRecipe
import xo.toRecipeData

class ChefCarouselAdapter(
    val listener: HomepageView
) : ListAdapter<ChefRecipe, RecyclerView.ViewHolder>(RecipeDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val v = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_chef_homepage_recipe, parent, false)
        val itemBinding = ListItemChefHomepageRecipeBinding.bind(v)
        return RecipeViewHolder(itemBinding)
    }

    /**
     * The cast below holds because onCreateViewHolder only ever creates RecipeViewHolder, and a
     * fresh click listener is built on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as RecipeViewHolder).run {
            this.binding.recipeView.bind(
                item.toRecipeData(),
                HomepageRecipeClickListener(this@ChefCarouselAdapter)
            )
        }
    }

    inner class RecipeViewHolder(val binding: ListItemChefHomepageRecipeBinding): RecyclerView.ViewHolder(binding.root)
}

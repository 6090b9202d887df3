/*
 * Shows a list of chef recipe states in a RecyclerView, choosing one of four row layouts by the
 * state's subtype. The layout resource id doubles as the view type. getItemViewType maps each
 * state to its layout, onCreateViewHolder inflates that layout into a matching holder, and
 * onBindViewHolder casts the holder back. Only recipe rows receive data, while loading, empty and
 * header rows show their layout as inflated. Diffing between submitted lists is done by
 * ChefFavoritesDiffCallback.
 */
package cz.ixlatia.chef.ui.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sezamo.app.R
import cz.ixlatia.chef.ui.widgets.recipe.RecipeView
import xo.toRecipeData
import app.ui.binding2.ConstraintBinding
import app.chef.recipe.ChefRecipeState
import app.ui.binding4.CardHolderBinding
import app.ui.binding4.RecipeItemBinding
import app.ui.binding4.RootOnlyBinding

/**
 * onRecipeClick is called with the id that a recipe row's RecipeView passes to its click callback.
 */
class ChefFavoritesAdapter(
    val onRecipeClick: (recipeId: Long) -> Unit
) : ListAdapter<ChefRecipeState, RecyclerView.ViewHolder>(ChefFavoritesDiffCallback) {

    /**
     * Returning the layout id keeps the view types distinct and lets onCreateViewHolder inflate by
     * that same id. Any other state subtype throws IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ChefRecipeState.Recipe -> R.layout.list_item_chef_favorites_recipe
            is ChefRecipeState.Loading -> R.layout.list_item_chef_favorites_loading
            is ChefRecipeState.Empty -> R.layout.list_item_chef_favorites_empty
            is ChefRecipeState.Header -> R.layout.list_item_chef_favorites_header
            else -> error("Not implemented, cannot deduce view type for position $position")
        }
    }

    /**
     * The holder class follows from getItemViewType, so these casts hold only while both whens map
     * each subtype the same way. The non-recipe branches cast the holder and bind nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val state = getItem(position)) {
            is ChefRecipeState.Recipe -> ((holder as RecipeViewHolder).binding.list as RecipeView).bind(
                state.chefRecipe.toRecipeData()
            ) { onRecipeClick(it) }
            is ChefRecipeState.Loading -> (holder as LoadingViewHolder)
            is ChefRecipeState.Empty -> (holder as EmptyViewHolder)
            is ChefRecipeState.Header -> (holder as HeaderViewHolder)
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The inflated root must itself be a RecipeView, or the cast below throws
            // ClassCastException.
            R.layout.list_item_chef_favorites_recipe -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_chef_favorites_recipe, parent, false)
                    ?: throw NullPointerException("rootView")
                val recipeView = view as RecipeView
                RecipeViewHolder(RecipeItemBinding(recipeView, recipeView, 2))
            }

            R.layout.list_item_chef_favorites_loading -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_chef_favorites_loading, parent, false)
                    ?: throw NullPointerException("rootView")
                LoadingViewHolder(RootOnlyBinding(view as ConstraintLayout, 1))
            }

            R.layout.list_item_chef_favorites_empty -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_chef_favorites_empty, parent, false)
                    ?: throw NullPointerException("rootView")
                EmptyViewHolder(CardHolderBinding(view as TextView, 2))
            }

            R.layout.list_item_chef_favorites_header -> {
                // The header layout needs both an icon and a title child. missingId is moved to
                // the title only after the icon is found, so the exception names the first child
                // that is absent. For example, if the icon exists but the title does not, the
                // message reports the title id.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_chef_favorites_header, parent, false)
                // Id of the first required child view that could not be found
                var missingId = R.id.icon
                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                if (icon != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    if (title != null) {
                        return HeaderViewHolder(ConstraintBinding(view as ConstraintLayout, icon, title))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> error("Not implemented, cannot create view holder for view type $viewType")
        }
    }

    /**
     * Only this holder keeps its binding, so that onBindViewHolder can reach the RecipeView. The
     * other holders just hand their root view to the base class.
     */
    inner class RecipeViewHolder(
        val binding: RecipeItemBinding,
    ) : RecyclerView.ViewHolder(binding.rootView as RecipeView)

    inner class EmptyViewHolder(
        binding: CardHolderBinding,
    ) : RecyclerView.ViewHolder(binding.rootView as TextView)

    inner class LoadingViewHolder(
        binding: RootOnlyBinding,
    ) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)

    inner class HeaderViewHolder(
        binding: ConstraintBinding
    ) : RecyclerView.ViewHolder(binding.getRootConstraintLayout())

}

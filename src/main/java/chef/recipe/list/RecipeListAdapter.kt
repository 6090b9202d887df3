/*
 * Shows RecipeOfProductItem entries as recipe cards in a RecyclerView. ListAdapter diffs each
 * submitted list through DiffCallback, matching rows by itemId and rebinding only rows whose
 * contents changed. onCreateViewHolder inflates a RecipeView layout and wraps it in a ViewHolder
 * that shares the adapter's StateCache. bind turns each item's recipe into a fixed read-only
 * RecipeData and passes the ProductScreen as the click listener.
 */
package chef.recipe.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.viewholder.StatefulViewHolder
import cz.ixlatia.app.ui.product.ProductScreen
import cz.ixlatia.app.vm.product.RecipeOfProductItem
import cz.ixlatia.domain.model.chef.ChefRecipeType
import cz.ixlatia.framework.base.BaseListAdapter
import app.ui.binding4.RecipeItemBinding
import com.sezamo.app.R
import cz.ixlatia.chef.ui.widgets.recipe.RecipeView
import xo.RecipeClickListener
import xo.RecipeData

class RecipeListAdapter(
    listener: ProductScreen,
    private val stateManager: BaseListAdapter.StateCache
) : ListAdapter<RecipeOfProductItem, RecipeListAdapter.ViewHolder>(
    diffCallback
) {

    /**
     * The ProductScreen is kept under its RecipeClickListener type, the type RecipeView.bind
     * receives.
     */
    private val listener: RecipeClickListener = listener

    companion object {
        /**
         * One DiffCallback in the companion serves every adapter instance.
         */
        private val diffCallback = DiffCallback()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads the list ListAdapter holds now, so the position must be current.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout root is a RecipeView, as in the chef lists.
        val recipeView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_chef_favorites_recipe, parent, false) as RecipeView
        // The inflated RecipeView fills two binding arguments, and the StateCache goes to the
        // holder.
        return ViewHolder(RecipeItemBinding(recipeView, recipeView, 2), stateManager)
    }

    /**
     * Inner, so bind can reach the adapter's listener; StatefulViewHolder gets the root view and
     * StateCache.
     */
    inner class ViewHolder(
        private val binding: RecipeItemBinding,
        stateManager: BaseListAdapter.StateCache
    ) : StatefulViewHolder(binding.root, stateManager) {

        fun bind(recipeOfProductItem: RecipeOfProductItem) {
            val recipe = recipeOfProductItem.recipe
            // Each recipe shows read-only: no flags, the favourite hidden and the type always
            // SYSTEM. A null image becomes an empty string.
            val recipeData = RecipeData(
                isBoughtRecently = false,
                isFavorite = false,
                isBestSeller = false,
                isNew = false,
                hasAllIngredientsAvailable = false,
                id = recipe.id,
                image = recipe.image.orEmpty(),
                name = recipe.name,
                isRecipeOfTheDay = false,
                type = ChefRecipeType.SYSTEM,
                favoriteAlwaysHidden = true,
            )

            (binding.root as RecipeView).bind(recipeData, listener)
        }

    }

    class DiffCallback : DiffUtil.ItemCallback<RecipeOfProductItem>() {
        override fun areItemsTheSame(
            oldItem: RecipeOfProductItem,
            newItem: RecipeOfProductItem
        ): Boolean {
            // Items with the same itemId count as one row, so changed data rebinds it instead of
            // moving it.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: RecipeOfProductItem,
            newItem: RecipeOfProductItem
        ): Boolean {
            // Rows rebind only when RecipeOfProductItem's equals reports a difference.
            return oldItem == newItem
        }
    }
}

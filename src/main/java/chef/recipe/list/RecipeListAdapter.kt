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
import viewbinding.RecipeItemBinding
import xo.RecipeClickListener
import xo.RecipeData

class RecipeListAdapter(
    listener: ProductScreen,
    private val stateManager: BaseListAdapter.StateCache
) : ListAdapter<RecipeOfProductItem, RecipeListAdapter.ViewHolder>(
    diffCallback
) {

    /**
     * The ProductScreen passed in is used as the RecipeClickListener, so every recipe view in the
     * list reports clicks to that one screen.
     */
    private val listener: RecipeClickListener = listener

    companion object {
        /**
         * One shared callback instance serves every adapter; it keeps no state, so sharing is
         * harmless.
         */
        private val diffCallback = DiffCallback()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RecipeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ), stateManager
        )
    }

    inner class ViewHolder(
        private val binding: RecipeItemBinding,
        stateManager: BaseListAdapter.StateCache
    ) : StatefulViewHolder(binding.root, stateManager) {

        fun bind(recipeOfProductItem: RecipeOfProductItem) {
            val recipe = recipeOfProductItem.recipe
            // Each recipe shows read-only: like, save, edit and add-to-shopping-list stay hidden,
            // the type is always SYSTEM, and only the action button shows. A null image becomes an
            // empty string.
            val recipeData = RecipeData(
                isOnboarding = false,
                showLike = false,
                showSave = false,
                showEdit = false,
                showAddToShoppingList = false,
                id = recipe.id,
                image = recipe.image.orEmpty(),
                name = recipe.name,
                shouldLoadImageLive = false,
                recipeType = ChefRecipeType.SYSTEM,
                showActionButton = true,
            )

            binding.recipeView.bind(recipeData, listener)
        }

    }

    class DiffCallback : DiffUtil.ItemCallback<RecipeOfProductItem>() {
        override fun areItemsTheSame(
            oldItem: RecipeOfProductItem,
            newItem: RecipeOfProductItem
        ): Boolean {
            // Rows match by itemId, so an item whose other fields change is updated in place
            // rather than removed and reinserted.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: RecipeOfProductItem,
            newItem: RecipeOfProductItem
        ): Boolean {
            // Any difference found by equals rebinds the row.
            return oldItem == newItem
        }
    }
}

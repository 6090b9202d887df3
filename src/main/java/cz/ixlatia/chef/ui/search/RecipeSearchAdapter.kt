/*
 * Displays search results as a RecyclerView ListAdapter with three row kinds: suggestions, recent
 * searches and attribute groups. Diffing is done by SearchItemDiffCallback. getItemViewType maps
 * each ChefSearchItem subtype to a layout id. onCreateViewHolder turns that id into the matching
 * binding and holder, and onBindViewHolder casts the holder back by the item's subtype, so these
 * three mappings must stay in step. Suggestion rows report clicks through
 * itemClickListener.onRecipeClicked with the recipe id.
 */
package cz.ixlatia.chef.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.core.h_2
import cz.ixlatia.common.inflateChip
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.app.ui.cart.adapter.CartMenuClickListener
import app.chef.recipe.ChefSearchItem
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.domain.model.chef.ChefRecipeType
import viewbinding.ListItemChefSearchAttributesBinding
import viewbinding.ListItemChefSearchRecentSearchBinding
import viewbinding.ListItemChefSearchSuggestionBinding

internal class RecipeSearchAdapter(
    val itemClickListener: ChefSearchCallbacks
) : androidx.recyclerview.widget.ListAdapter<ChefSearchItem, RecyclerView.ViewHolder>(
    SearchItemDiffCallback
) {

    /**
     * viewType is the layout id chosen by getItemViewType; an id not handled here throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.list_item_chef_search_suggestion -> SuggestionViewHolder(
                ListItemChefSearchSuggestionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            R.layout.list_item_chef_search_recent_search -> RecentSearchViewHolder(
                ListItemChefSearchRecentSearchBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            R.layout.list_item_chef_search_attributes -> AttributesViewHolder(
                ListItemChefSearchAttributesBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> throw IllegalStateException("Not implemented, cannot create view holder for view type $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds only because getItemViewType picked the holder for this same item's
        // subtype; a new subtype must be added in all three places.
        when (val item = getItem(position)) {
            is ChefSearchItem.SearchSuggestion -> (holder as SuggestionViewHolder).bind(item)
            is ChefSearchItem.RecentSearch -> (holder as RecentSearchViewHolder).bind(item)
            is ChefSearchItem.Attributes -> (holder as AttributesViewHolder).bind(item)
        }
    }

    /**
     * Using layout ids as view types keeps the types distinct without a separate set of constants.
     */
    override fun getItemViewType(
        position: Int
    ): Int = when (getItem(position)) {
        is ChefSearchItem.SearchSuggestion -> R.layout.list_item_chef_search_suggestion
        is ChefSearchItem.RecentSearch -> R.layout.list_item_chef_search_recent_search
        is ChefSearchItem.Attributes -> R.layout.list_item_chef_search_attributes
        else -> throw IllegalStateException("Not implemented, cannot deduce view type for position $position")
    }

    private inner class AttributesViewHolder(
        val binding: ListItemChefSearchAttributesBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ChefSearchItem.Attributes) {
            binding.run {
                // Holders are recycled, so the chips from the previously bound item are removed
                // first. Without this, they would stay and the new chips would be appended after
                // them.
                chipGroup.removeAllViews()
                name.text = data.name
                // Adds one chip per attribute; an empty list leaves only the name visible.
                data.attributes.forEach { attribute ->
                    chipGroup.inflateChip(R.layout.include_chip_chef_search).apply {
                        text = attribute.name
                        // Each chip gets its own listener holding its attribute.
                        setOnClickListener(CartMenuClickListener(5, this@RecipeSearchAdapter, attribute))
                    }
                }
            }
        }
    }

    private inner class RecentSearchViewHolder(
        val binding: ListItemChefSearchRecentSearchBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ChefSearchItem.RecentSearch) {
            binding.run {
                text.text = null
            }
        }
    }

    private inner class SuggestionViewHolder(
        val binding: ListItemChefSearchSuggestionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ChefSearchItem.SearchSuggestion) {
            binding.run {
                h_2.i("chef-search-suggestion-$bindingAdapterPosition")
                // Set again on every bind so a recycled holder reports the recipeId of the item it
                // now shows.
                root.setOnClickListener { itemClickListener.onRecipeClicked(data.recipeId) }
                title.text = data.recipeName

                // SYSTEM recipes load with the helper's default placeholder and error images.
                // Every other type uses chef_recipe_placeholder for both.
                when (data.recipeType) {
                    ChefRecipeType.SYSTEM -> {
                        image.loadImageWithDefaults(
                            data.recipeUrl,
                            size = ImageSize.LIST
                        )
                    }
                    else -> image.loadImageWithDefaults(
                        data.recipeUrl,
                        placeholder = R.drawable.chef_recipe_placeholder,
                        error = R.drawable.chef_recipe_placeholder,
                        size = ImageSize.LIST
                    )
                }
            }
        }
    }
}

/*
 * Renders a list of ChefSelectionItem values as four kinds of row: a header with attribute chips,
 * a search card, a loading row and recipe cards. The view type of each row is its layout resource
 * ID, so getItemViewType and onCreateViewHolder must agree on the same four IDs. Placeholder maps
 * to the search layout and Separator to the loading layout. Binding forwards user actions to the
 * ChefRecipesCallbacks listener: the search card, the filter chip, and the recommended and
 * selected attribute chips. Recipe taps go through RecipesRecipeClickBridge. Updates are diffed by
 * ChefRecipeDiffCallback.
 */
package cz.ixlatia.chef.ui.recipes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import cz.ixlatia.common.inflateChip
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ui.binding.RecipesHeaderBinding
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.sezamo.app.R
import cz.ixlatia.chef.ui.widgets.recipe.RecipeView
import cz.ixlatia.common.CenterIfNotScrollableListener
import cz.ixlatia.common.capitalize
import cz.ixlatia.common.getQuantityStringForHolder
import cz.ixlatia.common.getStringForHolder
import cz.ixlatia.common.setTextOrHide
import cz.ixlatia.domain.model.chef.ChefRecipeAttribute
import app.ui.binding2.ContainerBinding
import xo.toRecipeData
import app.chef.recipe.ChefSelectionItem
import viewbinding.ListItemChefRecipesLoadingBinding
import viewbinding.ListItemChefRecipesRecipeBinding
import viewbinding.ListItemChefRecipesSearchBinding
import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The shared diff callback is cast to an item callback for ChefSelectionItem so that ListAdapter
 * can compare old and new lists.
 */
internal class RecipesAdapter(val listener: ChefRecipesCallbacks) : ListAdapter<ChefSelectionItem, RecyclerView.ViewHolder>(@Suppress("UNCHECKED_CAST") (ChefRecipeDiffCallback.INSTANCE as androidx.recyclerview.widget.DiffUtil.ItemCallback<ChefSelectionItem>)) {

    /**
     * Returns the layout ID itself as the view type, and any other ChefSelectionItem subclass
     * throws. A new item kind therefore needs a branch here and in onCreateViewHolder.
     */
    public override fun getItemViewType(i: Int): Int {
        val r = this.getItem(i)
        return when (r) {
            is ChefSelectionItem.Header -> R.layout.list_item_chef_recipes_header
            is ChefSelectionItem.Placeholder -> R.layout.list_item_chef_recipes_search
            is ChefSelectionItem.Separator -> R.layout.list_item_chef_recipes_loading
            is ChefSelectionItem.Recipe -> R.layout.list_item_chef_recipes_recipe
            else -> throw IllegalStateException("Not implemented, cannot deduce view type for position $i")
        }
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val r = this.getItem(i)
        if (r is ChefSelectionItem.Placeholder) {
            (((holder as SearchViewHolder).binding.extra as ContainerBinding).secondaryContainer as MaterialCardView)
                .setOnClickListener { listener.onSearchClicked() }
        } else if (r is ChefSelectionItem.Header) {
            val headerHolder = holder as HeaderViewHolder
            val item = r
            val headerBinding = headerHolder.binding
            // Holders are reused, so both chip groups are emptied before chips are added again.
            // Otherwise chips from an earlier bind would pile up.
            headerBinding.chipGroupSelected.removeAllViews()
            val recommendedGroup: ViewGroup = headerBinding.chipGroupRecommended
            recommendedGroup.removeAllViews()
            headerBinding.title.setTextOrHide(item.title.capitalize())
            // totalItems is passed twice: once to choose the plural form and once as the format
            // argument. For example, 1 picks the singular text with 1 filled in.
            headerBinding.resultsCount.setText(headerHolder.getQuantityStringForHolder(R.plurals.chef_recipes_count_text, item.totalItems, item.totalItems))
            // The filter chip is always the first chip in the recommended group. It opens the
            // filter screen with the current selection.
            val a: Chip = recommendedGroup.inflateChip(R.layout.include_chip_chef_attribute_header_filter)
            a.setOnClickListener { listener.onRetryClicked() }
            a.setText(headerHolder.getStringForHolder(R.string.chef_recipes_filter))
            a.setChipIcon(ContextCompat.getDrawable(a.getContext(), R.drawable.ic_ds_filter_16))
            // One chip is added per recommended attribute, in list order, after the filter chip.
            for (attribute in item.recommendedAttrs) {
                val chipRecommended: Chip = recommendedGroup.inflateChip(R.layout.include_chip_chef_attribute_header_recommended)
                // Each lambda captures its own attribute, so a tap adds exactly the attribute
                // shown on that chip.
                chipRecommended.setOnClickListener { listener.onAttributeAdded(attribute) }
                chipRecommended.setChipIcon(ContextCompat.getDrawable(chipRecommended.getContext(), R.drawable.ic_ds_add_16))
                chipRecommended.setText(attribute.name)
            }
            // Selected attributes are shown as chips only when more than one is selected
            if (item.selectedAttrs.size > 1) {
                val list = mutableListOf<ChefRecipeAttribute>()
                for (obj3 in item.selectedAttrs) {
                    // Attributes with an empty name get no chip.
                    if (obj3.name.length > 0) {
                        list.add(obj3)
                    }
                }
                for (obj2 in list) {
                    val chipSelected: Chip = headerBinding.chipGroupSelected.inflateChip(R.layout.include_chip_chef_attribute_header_selected)
                    // Tapping either the chip body or its close icon removes the attribute through
                    // the same callback.
                    chipSelected.setOnClickListener { listener.onAttributeRemoved(obj2) }
                    chipSelected.setOnCloseIconClickListener { listener.onAttributeRemoved(obj2) }
                    chipSelected.setText(obj2.name)
                    chipSelected.setCloseIconVisible(true)
                    chipSelected.setCloseIcon(ContextCompat.getDrawable(chipSelected.getContext(), R.drawable.ic_ds_close_16))
                }
            }
            // A new layout listener is registered on each header bind.
            // CenterIfNotScrollableListener receives the chip scroll view it acts on.
            headerBinding.chipsScrollView.getViewTreeObserver().addOnGlobalLayoutListener(CenterIfNotScrollableListener(headerBinding.chipsScrollView))
        } else if (r is ChefSelectionItem.Recipe) {
            val viewHolder = holder as RecipeViewHolder
            (viewHolder.binding.recipeView as RecipeView).bind(r.recipe.toRecipeData(), RecipesRecipeClickBridge(this))
        } else if (r is ChefSelectionItem.Separator) {
            // The loading row has no data to bind, so only the cast is done.
            val separator = holder as LoadingViewHolder
        }
    }

    /**
     * The view type received here is a layout ID produced by getItemViewType, and each branch
     * inflates that same layout.
     */
    public override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        if (i == R.layout.list_item_chef_recipes_search) {
            val inflate = android.view.LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_chef_recipes_search, viewGroup, false)
            val includeSearch = ViewBindings.findChildViewById<View>(inflate, R.id.searchInclude)
            if (includeSearch != null) {
                val card = includeSearch as MaterialCardView
                // The included card serves as two fields of ContainerBinding. onBindViewHolder
                // reads it back as secondaryContainer to attach the search click.
                return SearchViewHolder(ListItemChefRecipesSearchBinding(4, inflate as ConstraintLayout, ContainerBinding(card, card, 2)))
            }
            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.searchInclude))
        } else if (i == R.layout.list_item_chef_recipes_header) {
            val inflate = android.view.LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_chef_recipes_header, viewGroup, false)
            // The header needs five child views, checked in the order written. The first one
            // missing throws an exception naming its resource.
            val chipGroupRecommended = ViewBindings.findChildViewById<ChipGroup>(inflate, R.id.chip_group_recommended)
            if (chipGroupRecommended != null) {
                val chipGroupSelected = ViewBindings.findChildViewById<FlexboxLayout>(inflate, R.id.chipGroupSelected)
                if (chipGroupSelected != null) {
                    val chipsScrollView = ViewBindings.findChildViewById<HorizontalScrollView>(inflate, R.id.chipsScrollView)
                    if (chipsScrollView != null) {
                        val resultsCount = ViewBindings.findChildViewById<TextView>(inflate, R.id.resultsCount)
                        if (resultsCount != null) {
                            val title = ViewBindings.findChildViewById<TextView>(inflate, R.id.title)
                            if (title != null) {
                                return HeaderViewHolder(RecipesHeaderBinding(inflate as ConstraintLayout, chipGroupRecommended, chipGroupSelected, chipsScrollView, resultsCount, title))
                            }
                            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.title))
                        }
                        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.resultsCount))
                    }
                    throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.chipsScrollView))
                }
                throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.chipGroupSelected))
            }
            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.chip_group_recommended))
        } else if (i == R.layout.list_item_chef_recipes_recipe) {
            // The recipe row is inflated through its generated binding, with the RecyclerView as
            // parent.
            return RecipeViewHolder(ListItemChefRecipesRecipeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup as RecyclerView))
        } else {
            if (i == R.layout.list_item_chef_recipes_loading) {
                val inflate = android.view.LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_chef_recipes_loading, viewGroup, false)
                if (inflate != null) {
                    // The inflated root must be a ConstraintLayout for this cast to hold.
                    return LoadingViewHolder(ListItemChefRecipesLoadingBinding(inflate as ConstraintLayout, 1))
                }
                throw NullPointerException("rootView")
            }
            // Reached only for a view type not produced by getItemViewType.
            throw IllegalStateException("Not implemented, cannot create view holder for view type $i")
        }
    }

    /**
     * Each holder keeps its binding so that onBindViewHolder can reach the row's views without
     * looking them up again.
     */
    public inner class HeaderViewHolder(val binding: RecipesHeaderBinding) : RecyclerView.ViewHolder(binding.rootView)
    public inner class LoadingViewHolder(val binding: ListItemChefRecipesLoadingBinding) : RecyclerView.ViewHolder(binding.rootView)
    public inner class RecipeViewHolder(val binding: ListItemChefRecipesRecipeBinding) : RecyclerView.ViewHolder(binding.root as RecipeView)
    public inner class SearchViewHolder(val binding: ListItemChefRecipesSearchBinding) : RecyclerView.ViewHolder(binding.asLayout())
}

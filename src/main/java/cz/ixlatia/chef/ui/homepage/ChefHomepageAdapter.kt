/*
 * Feeds the chef homepage list. It is a ListAdapter over ChefRecipeSection items that diffs
 * submitted lists with ChefItemDiffCallback and renders three kinds of row: a header with search,
 * filter and promoted-attribute chips, a RecipeMatic block, and horizontal recipe carousels.
 * getItemViewType maps each section subtype to a layout resource, and onCreateViewHolder inflates
 * that layout, looks up its child views and wraps them in a binding and holder. onBindViewHolder
 * casts the holder back and fills it from the item. Clicks from every row and nested carousel go
 * to the shared ChefHomepageNavigator.
 */
package cz.ixlatia.chef.ui.homepage

import cz.ixlatia.app.ui.cart.adapter.CaseDispatchingClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.sezamo.app.R
import app.chef.recipe.ChefRecipeSection
import app.ui.binding2.ContainerBinding
import app.ui.binding4.CourierInfoBinding
import app.ui.binding4.ProductBadgeBinding
import cz.ixlatia.chef.ui.widgets.recipematic.RecipeMaticView
import cz.ixlatia.common.hideView
import cz.ixlatia.common.inflateChip
import cz.ixlatia.common.setVisible
import cz.ixlatia.common.show
import ui.binding.CarouselBinding
import androidx.viewbinding.ViewBindings

/**
 * showFavorites is read only when a RecipeMatic row is bound, and navigation is shared by the
 * header listeners, the RecipeMatic view and every carousel's nested adapter.
 */
class ChefHomepageAdapter(
    val navigation: ChefHomepageNavigator,
    val showFavorites: Boolean,
) : ListAdapter<ChefRecipeSection, RecyclerView.ViewHolder>(ChefItemDiffCallback) {

    /**
     * Layout resource ids double as view type ids, so onCreateViewHolder can switch on the same
     * constants. For example, a HeaderSection yields list_item_chef_homepage_header, which later
     * becomes a HeaderViewHolder. Any section subtype not listed here throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is ChefRecipeSection.HeaderSection -> R.layout.list_item_chef_homepage_header
            item is ChefRecipeSection.RecipeMatic -> R.layout.list_item_chef_homepage_recipe_matic
            item is ChefRecipeSection.Section -> R.layout.list_item_chef_homepage_carousel
            else -> throw IllegalStateException("Not implemented, cannot deduce view type for position $position")
        }
    }

    /**
     * Each branch casts the holder to the type onCreateViewHolder built for the same view type.
     * The when has no else branch, but an unsupported item never reaches it because
     * getItemViewType already threw for that position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when {
            item is ChefRecipeSection.HeaderSection -> {
                holder as HeaderViewHolder
                // Holders are recycled, so chips from a previous bind are removed first and this
                // item's chips start from an empty container. The filter and search listeners are
                // simply replaced by the new ones.
                holder.binding.apply {
                    (productBadgeContainer as FlexboxLayout).removeAllViews()
                    (productBadgeSubtitle as Chip).setOnClickListener {
                        navigation.openFilter()
                    }

                    ((productBadgeTitle as ContainerBinding).secondaryContainer as MaterialCardView).setOnClickListener {
                        navigation.openSearch()
                    }

                    // There is one chip per promoted attribute, in list order, showing the
                    // attribute name, and a tap opens recipes for that attribute's slug. An empty
                    // list leaves the container empty.
                    item.promotedAttributes.forEachIndexed { i, it ->
                        val chipFeatured = (productBadgeContainer as FlexboxLayout).inflateChip(R.layout.include_chip_chef_filter_homepage)
                        chipFeatured.text = it.name
                        androidx.compose.animation.core.h_2.i("chef-attribute-$i")
                        // The click lambda ignores its view parameter so that it refers to the
                        // attribute captured from forEachIndexed, not to the clicked chip.
                        chipFeatured.setOnClickListener { _ ->
                            navigation.openRecipe(it.slug)
                        }
                    }
                }
            }
            item is ChefRecipeSection.RecipeMatic -> {
                // The casts below must match the view types handed to CourierInfoBinding in
                // onCreateViewHolder, or they throw at bind time.
                holder as RecipeMaticViewHolder
                (holder.binding.courierInfoSectionHeader as TextView).text = item.name
                val progress = holder.binding.courierInfoSectionHeaderView as ProgressBar
                val recipeMatic = holder.binding.courierInfoContentContainer as RecipeMaticView
                // The progress bar and the RecipeMatic view are shown one at a time. While the
                // item is loading, only progress is visible. Once it has loaded, the view is shown
                // and rebound, but only when recipes is non-null; otherwise it keeps whatever it
                // displayed before.
                if (item.isLoading) {
                    progress.show()
                    recipeMatic.hideView()
                } else {
                    progress.hideView()
                    recipeMatic.show()
                    item.recipes?.let {
                        recipeMatic.bind(navigation, showFavorites, it)
                    }
                }
            }
            item is ChefRecipeSection.Section -> {
                holder as CarouselViewHolder
                // The see-all listener is rebuilt on every bind so that it carries the item
                // currently shown by this recycled holder.
                holder.binding.seeAll.setOnClickListener(CaseDispatchingClickListener(5, item, this))

                // Favorites rows hide see-all and show the favorites flag, and Attribute rows do
                // the opposite. A Section of any other subtype keeps the visibility left from the
                // holder's previous bind.
                if (item is ChefRecipeSection.Section.Favorites) {
                    holder.binding.seeAll.hideView()
                    holder.binding.favoritesFlag.show()
                } else if (item is ChefRecipeSection.Section.Attribute) {
                    holder.binding.seeAll.show()
                    holder.binding.favoritesFlag.hideView()
                }

                // Progress follows isLoading, while the title and recipes are set regardless, so a
                // loading section still displays any recipes it carries.
                holder.binding.progress.setVisible(item.isLoading)
                holder.binding.sectionTitle.text = item.name
                // The nested adapter lives as long as the holder, so this list is diffed against
                // whichever section the holder showed before.
                holder.carouselAdapter.submitList(item.recipes)
            }
        }
    }

    /**
     * Each branch looks up children in a fixed order and stops at the first one missing, so the
     * exception names that view. For example, if progress exists but recipeMatic does not, id
     * already holds R.id.recipeMatic when the throw is reached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_chef_homepage_recipe_matic -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_chef_homepage_recipe_matic, parent, false)
                // Tracks the view that is looked up, for the error message
                var id = R.id.progress
                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                if (progress != null) {
                    id = R.id.recipeMatic
                    val recipeMatic = ViewBindings.findChildViewById<RecipeMaticView>(view, R.id.recipeMatic)
                    if (recipeMatic != null) {
                        id = R.id.sectionTitle
                        val sectionTitle = ViewBindings.findChildViewById<TextView>(view, R.id.sectionTitle)
                        if (sectionTitle != null) {
                            // The layout root must be a ConstraintLayout; any other root type
                            // fails here with a ClassCastException.
                            val root = view as ConstraintLayout
                            return RecipeMaticViewHolder(CourierInfoBinding(root, progress, recipeMatic, sectionTitle, 1))
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            R.layout.list_item_chef_homepage_header -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_chef_homepage_header, parent, false)
                // Tracks the view that is looked up, for the error message
                var id = R.id.featuredFlags
                val featuredFlags = ViewBindings.findChildViewById<FlexboxLayout>(view, R.id.featuredFlags)
                if (featuredFlags != null) {
                    id = R.id.filter
                    val filter = ViewBindings.findChildViewById<Chip>(view, R.id.filter)
                    if (filter != null) {
                        id = R.id.searchInclude
                        val searchInclude = ViewBindings.findChildViewById<View>(view, R.id.searchInclude)
                        if (searchInclude != null) {
                            // The included search view must be a MaterialCardView, and it is
                            // passed as both view arguments of its ContainerBinding.
                            val searchCard = searchInclude as MaterialCardView
                            val searchBinding = ContainerBinding(searchCard, searchCard, 2)
                            val root = view as ConstraintLayout
                            return HeaderViewHolder(ProductBadgeBinding(root, featuredFlags, filter, searchBinding, 4))
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            R.layout.list_item_chef_homepage_carousel -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_chef_homepage_carousel, parent, false)
                // Here the root is cast before any lookup, so a wrong root type fails before a
                // missing child would be reported.
                val root = view as ConstraintLayout
                // Tracks the view that is looked up, for the error message
                var id = R.id.favoritesFlag
                val favoritesFlag = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.favoritesFlag)
                if (favoritesFlag != null) {
                    id = R.id.progress
                    val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                    if (progress != null) {
                        id = R.id.recyclerRecipes
                        val recyclerRecipes = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerRecipes)
                        if (recyclerRecipes != null) {
                            id = R.id.sectionTitle
                            val sectionTitle = ViewBindings.findChildViewById<TextView>(view, R.id.sectionTitle)
                            if (sectionTitle != null) {
                                id = R.id.seeAll
                                val seeAll = ViewBindings.findChildViewById<TextView>(view, R.id.seeAll)
                                if (seeAll != null) {
                                    return CarouselViewHolder(
                                        CarouselBinding(root, favoritesFlag, progress, recyclerRecipes, sectionTitle, seeAll)
                                    )
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            else -> throw IllegalStateException("Not implemented, cannot create view holder for view type $viewType")
        }
    }

    inner class RecipeMaticViewHolder(val binding: CourierInfoBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    /**
     * Each carousel holder owns its own nested ChefCarouselAdapter, which is built with the outer
     * adapter's navigator; that is why these holders are inner classes.
     */
    inner class CarouselViewHolder(
        val binding: CarouselBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val carouselAdapter = ChefCarouselAdapter(navigation)

        init {
            // Each carousel gets a fresh RecycledViewPool, so recipe item views are not shared
            // between carousels.
            binding.recyclerRecipes.setRecycledViewPool(RecyclerView.RecycledViewPool())
            // The adapter is attached once, when the holder is created, and later binds only
            // submit new lists to it.
            binding.recyclerRecipes.adapter = carouselAdapter
        }
    }

    inner class HeaderViewHolder(val binding: ProductBadgeBinding) : RecyclerView.ViewHolder(binding.root)
}

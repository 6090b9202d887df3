/*
 * Renders a recipe detail screen as a list of ChefListItem variants, using each variant's layout
 * resource id as its view type. getItemViewType picks the layout id, onCreateViewHolder inflates
 * the matching binding into a holder, and onBindViewHolder casts that holder back and fills its
 * views from the item. Clicks on ingredients, links, sources and images go to
 * recipeDetailListener. Every ingredient carousel holder builds its own nested product adapter but
 * shares one RecycledViewPool owned by this adapter.
 */
package cz.ixlatia.chef.ui.recipedetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import cz.ixlatia.common.inflateChip
import androidx.core.content.ContextCompat
import androidx.core.text.htmlEncode
import androidx.core.text.parseAsHtml
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import com.sezamo.app.databinding.ListItemChefRecipeDetailEmptyStepsBinding
import com.sezamo.app.databinding.ListItemChefRecipeDetailGetIngredientsBinding
import com.sezamo.app.databinding.ListItemChefRecipeDetailHeadingBinding
import com.sezamo.app.databinding.ListItemChefRecipeDetailImagesBinding
import com.sezamo.app.databinding.ListItemChefRecipeDetailIngredientsCarouselBinding
import com.sezamo.app.databinding.ListItemChefRecipeDetailIngredientsSummaryItemBinding
import com.sezamo.app.databinding.ListItemChefRecipeDetailIngredientsSummaryTitleBinding
import com.sezamo.app.databinding.ListItemChefRecipeDetailSourceBinding
import com.sezamo.app.databinding.ListItemChefRecipeDetailStepBinding
import com.sezamo.app.databinding.ListItemChefRecipeDetailTagsBinding
import com.sezamo.app.databinding.ListItemChefRecipeDetailTitleBinding
import cz.ixlatia.common.CenterIfNotScrollableListener
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.capitalize
import cz.ixlatia.common.context
import cz.ixlatia.common.getString
import cz.ixlatia.common.hide
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.setVisible
import cz.ixlatia.common.show
import cz.ixlatia.domain.model.chef.ChefRecipeDetailImage
import cz.ixlatia.domain.model.chef.ChefRecipeType
import cz.ixlatia.domain.model.homepage.ProductInfo
import app.homepage.HomepageListener
import app.homepage.HomepageListener as ProductSource
import app.homepage.ProductStoryAdapter as ProductsAdapter
import cz.ixlatia.ds.components.product.ProductListener
import app.chef.recipe.ChefListItem

/**
 * productListener, productSource and abTestPricingVariantSource are used only to build each
 * carousel's ProductsAdapter; row identity and content changes are decided by
 * ChefRecipeDetailItemDiff.
 */
class RecipeDetailAdapter(
    recipeListener: ChefRecipeDetailFragment.RecipeListener,
    private val productListener: ProductListener,
    private val productSource: ProductSource,
    private val abTestPricingVariantSource: app.homepage.AbTestPricingVariantSource,
) : ListAdapter<ChefListItem, RecyclerView.ViewHolder>(ChefRecipeDetailItemDiff) {

    /**
     * The listener given to the constructor, exposed as RecipeDetailAdapterListener; bind-time
     * click handlers and every nested ChefRecipeDetailImageAdapter receive this same instance.
     */
    internal val recipeDetailListener: RecipeDetailAdapterListener = recipeListener

    /**
     * Created once per adapter and handed to every carousel's inner RecyclerView, so product rows
     * scrolled out of one carousel can be reused by another.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Returns a layout id, and onCreateViewHolder switches on exactly these ids, so a new
     * ChefListItem variant needs an entry here, in onCreateViewHolder and in onBindViewHolder; an
     * unlisted variant throws here before any holder is created.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ChefListItem.Title -> R.layout.list_item_chef_recipe_detail_title
        is ChefListItem.Heading -> R.layout.list_item_chef_recipe_detail_heading
        is ChefListItem.Placeholder -> R.layout.list_item_chef_recipe_detail_get_ingredients
        is ChefListItem.IngredientsCarousel -> R.layout.list_item_chef_recipe_detail_ingredients_carousel
        is ChefListItem.IngredientsSummaryTitle -> R.layout.list_item_chef_recipe_detail_ingredients_summary_title
        is ChefListItem.IngredientsSummaryItem -> R.layout.list_item_chef_recipe_detail_ingredients_summary_item
        is ChefListItem.EmptySteps -> R.layout.list_item_chef_recipe_detail_empty_steps
        is ChefListItem.Source -> R.layout.list_item_chef_recipe_detail_source
        is ChefListItem.Tags -> R.layout.list_item_chef_recipe_detail_tags
        is ChefListItem.Step -> R.layout.list_item_chef_recipe_detail_step
        is ChefListItem.Images -> R.layout.list_item_chef_recipe_detail_images
        else -> throw IllegalStateException("Not implemented, cannot deduce view type for position $position")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast below holds because the holder was created from the layout id returned for the
        // same item type in getItemViewType.
        when (item) {
            is ChefListItem.Title -> (holder as TitleViewHolder).binding.title.text = item.title
            is ChefListItem.Heading -> (holder as HeadingViewHolder).binding.heading.text = item.text.capitalize()
            is ChefListItem.Placeholder -> (holder as IngredientsButtonViewHolder).binding.buttonGetIngredients.setOnClickListener {
                // Set on every bind, replacing any listener left on the recycled button.
                recipeDetailListener.onGetIngredientsClicked()
            }
            is ChefListItem.IngredientsSummaryTitle -> (holder as IngredientsSummaryTitleViewHolder).binding.title.text = item.title
            is ChefListItem.IngredientsSummaryItem -> (holder as IngredientsSummaryItemViewHolder).binding.item.text = item.itemName
            is ChefListItem.Step -> {
                val number = item.number
                (holder as StepViewHolder).binding.apply {
                    // Called with both true and false so a recycled holder is reset, e.g. step 1
                    // shows the spacer and step 2 hides it.
                    firstStepSpace.setVisible(number == 1)
                    // The same number goes into both the number view and its shadow view so the
                    // two texts always match.
                    stepNumber.text = number.toString()
                    stepNumberShadow.text = number.toString()
                    // Leading and trailing whitespace is trimmed from the step text before
                    // display.
                    stepText.text = item.text.trim()
                }
            }
            is ChefListItem.EmptySteps -> {
                val webUrl = item.linkUrl
                // With an empty linkUrl no click listener is attached to the link button in this
                // bind.
                if (webUrl.isNotEmpty()) {
                    (holder as EmptyStepsViewHolder).binding.linkButton.setOnClickListener {
                        recipeDetailListener.onRecipeLinkClicked(webUrl)
                    }
                }
            }
            is ChefListItem.Source -> {
                val name = item.name
                with((holder as SourceViewHolder).binding) {
                    // IMPORTED shows the plain name with the user-added icon; CUSTOM shows the
                    // "recipe from" prefix with an underlined name; every other type loads the
                    // source's image and shows no icon.
                    when (item.recipeType) {
                        ChefRecipeType.IMPORTED -> {
                            // The image view is hidden in the IMPORTED branch and both CUSTOM
                            // paths, so only the last branch displays it.
                            sourceImage.hide()
                            holder.setIcon(R.drawable.ic_user_added_24)
                            sourceName.text = name
                        }
                        ChefRecipeType.CUSTOM -> {
                            // A CUSTOM recipe with a url gets the external-link icon and a
                            // focusable, clickable name that passes that url to onSourceClicked;
                            // without a url only the user-added icon is set.
                            if (item.url.isNotEmpty()) {
                                sourceImage.hide()
                                holder.setIcon(R.drawable.ic_external_link_new)
                                sourceName.apply {
                                    isFocusable = true
                                    isClickable = true
                                    setOnClickListener {
                                        recipeDetailListener.onSourceClicked(item.url)
                                    }
                                }
                            } else {
                                sourceImage.hide()
                                holder.setIcon(R.drawable.ic_user_added_24)
                            }
                            // The name is HTML-encoded before being wrapped in <u>, so a name
                            // containing characters such as < or & is shown literally instead of
                            // being parsed as markup.
                            sourceName.text =
                                "${holder.getString(R.string.chef_recipe_detail_recipe_from)} <u>${name.htmlEncode()}</u>".parseAsHtml()
                        }
                        else -> {
                            sourceImage.show()
                            // Clears any start drawable a recycled holder kept from an IMPORTED or
                            // CUSTOM bind.
                            holder.setIcon(null)
                            sourceImage.loadImageWithDefaults(url = item.image, size = ImageSize.ICON)
                            sourceName.text = name
                        }
                    }
                }
            }
            is ChefListItem.Images -> {
                // Span count for the grid: more than one image gives 2, one or zero gives 1, e.g.
                // 3 images lay out in 2 spans; the same value is passed to the image adapter.
                val rows = if (item.images.size > 1) 2 else 1
                (holder as ImagesViewHolder).binding.recyclerImages.also { recycler ->
                    recycler.layoutManager = GridLayoutManager(holder.context, rows)
                    // A fresh layout manager and image adapter are created on every bind, with
                    // each image wrapped in a ChefRecipeDetailImage.
                    recycler.adapter = ChefRecipeDetailImageAdapter(recipeDetailListener, rows).apply {
                        submitList(item.images.map { ChefRecipeDetailImage(it) })
                    }
                }
            }
            is ChefListItem.Tags -> (holder as TagsViewHolder).binding.run {
                // Clearing first keeps a rebind from stacking chips on top of those from the
                // previous item.
                chipGroup.removeAllViews()
                if (item.isNew) {
                    // The "new" chip, when present, is added before the tag chips, which follow in
                    // list order.
                    chipGroup.inflateChip(R.layout.include_chip_recipe_detail_new).setText(R.string.chef_recipe_detail_new)
                }
                item.tags.forEach { tag ->
                    chipGroup.inflateChip(R.layout.include_chip_recipe_detail_attributes).setText(tag)
                }
                chipsScrollView.apply {
                    // A CenterIfNotScrollableListener for the chip scroll view is registered with
                    // its view tree observer each time the tags are bound.
                    viewTreeObserver.addOnGlobalLayoutListener(CenterIfNotScrollableListener(chipsScrollView))
                }
            }
            is ChefListItem.IngredientsCarousel -> {
                // Each state branch sets the visibility of all three views (list, progress, empty
                // message), so nothing shown for a previous state of a recycled holder stays
                // visible.
                val carouselViewState = item.state
                with((holder as IngredientsCarouselViewHolder).binding) {
                    when (carouselViewState) {
                        ChefListItem.IngredientsCarousel.CarouselState.Loading -> {
                            recycler.hide()
                            progress.show()
                            noProductsFound.hide()
                        }
                        is ChefListItem.IngredientsCarousel.CarouselState.HaveIds -> {
                            recycler.show()
                            progress.hide()
                            noProductsFound.hide()
                            // Products are handed to the nested adapter only by id, with null as
                            // the second ProductInfo argument.
                            holder.productsAdapter.submitList(carouselViewState.ids.map { id ->
                                ProductInfo(id, null)
                            })
                        }
                        ChefListItem.IngredientsCarousel.CarouselState.Empty -> {
                            recycler.hide()
                            progress.hide()
                            noProductsFound.show()
                            // The empty message is formatted with the ingredient's name, not with
                            // its title.
                            noProductsFound.text = holder.getString(R.string.chef_no_products_for_ingredient, item.name)
                        }
                    }
                    // The heading text is set in every state, including while loading.
                    text.text = item.title.capitalize()
                }
            }
        }
    }

    /**
     * Bindings are inflated with attachToRoot false because RecyclerView itself adds the holder's
     * root view to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.list_item_chef_recipe_detail_title -> TitleViewHolder(
            ListItemChefRecipeDetailTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        R.layout.list_item_chef_recipe_detail_heading -> HeadingViewHolder(
            ListItemChefRecipeDetailHeadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        R.layout.list_item_chef_recipe_detail_get_ingredients -> IngredientsButtonViewHolder(
            ListItemChefRecipeDetailGetIngredientsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        R.layout.list_item_chef_recipe_detail_ingredients_summary_title -> IngredientsSummaryTitleViewHolder(
            ListItemChefRecipeDetailIngredientsSummaryTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        R.layout.list_item_chef_recipe_detail_ingredients_summary_item -> IngredientsSummaryItemViewHolder(
            ListItemChefRecipeDetailIngredientsSummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        R.layout.list_item_chef_recipe_detail_step -> StepViewHolder(
            ListItemChefRecipeDetailStepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        R.layout.list_item_chef_recipe_detail_source -> SourceViewHolder(
            ListItemChefRecipeDetailSourceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        R.layout.list_item_chef_recipe_detail_tags -> TagsViewHolder(
            ListItemChefRecipeDetailTagsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        R.layout.list_item_chef_recipe_detail_empty_steps -> EmptyStepsViewHolder(
            ListItemChefRecipeDetailEmptyStepsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        R.layout.list_item_chef_recipe_detail_images -> ImagesViewHolder(
            ListItemChefRecipeDetailImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        R.layout.list_item_chef_recipe_detail_ingredients_carousel -> IngredientsCarouselViewHolder(
            ListItemChefRecipeDetailIngredientsCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        else -> throw IllegalStateException("Not implemented, cannot create view holder for view type $viewType")
    }

    /**
     * The holders here only expose their binding; they are inner classes so they can reach the
     * adapter's fields, as the carousel holder does.
     */
    inner class TitleViewHolder(val binding: ListItemChefRecipeDetailTitleBinding) : RecyclerView.ViewHolder(binding.root)

    inner class HeadingViewHolder(val binding: ListItemChefRecipeDetailHeadingBinding) : RecyclerView.ViewHolder(binding.root)

    inner class IngredientsButtonViewHolder(val binding: ListItemChefRecipeDetailGetIngredientsBinding) : RecyclerView.ViewHolder(binding.root)

    inner class IngredientsSummaryTitleViewHolder(val binding: ListItemChefRecipeDetailIngredientsSummaryTitleBinding) : RecyclerView.ViewHolder(binding.root)

    inner class IngredientsSummaryItemViewHolder(val binding: ListItemChefRecipeDetailIngredientsSummaryItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class StepViewHolder(val binding: ListItemChefRecipeDetailStepBinding) : RecyclerView.ViewHolder(binding.root)

    inner class EmptyStepsViewHolder(val binding: ListItemChefRecipeDetailEmptyStepsBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ImagesViewHolder(val binding: ListItemChefRecipeDetailImagesBinding) : RecyclerView.ViewHolder(binding.root)

    inner class TagsViewHolder(val binding: ListItemChefRecipeDetailTagsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Creates its ProductsAdapter once per holder rather than per bind; onBindViewHolder only
     * submits new lists to it.
     */
    inner class IngredientsCarouselViewHolder(val binding: ListItemChefRecipeDetailIngredientsCarouselBinding) : RecyclerView.ViewHolder(binding.root) {
        val productsAdapter: ProductsAdapter

        init {
            // Receives the adapter's product source, product listener and pricing variant source,
            // with null as the third argument.
            productsAdapter = ProductsAdapter(productSource, productListener, null, abTestPricingVariantSource)
            binding.recycler.apply {
                // No item animator is set, so updating the product list does not animate changes.
                itemAnimator = null
                adapter = productsAdapter
                // A detached carousel keeps its product rows: the carousel is re-attached without
                // being laid out again, so rows recycled on detach never came back.
                setRecycledViewPool(recycledViewPool)
                // Adds horizontal spacing and a divider colour between product rows.
                addItemDecoration(
                    DividerDecoration(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        R.dimen.ds_recycler_item_spacing_8dp,
                        R.color.chefProductsDividerColor
                    )
                )
            }
        }
    }

    inner class SourceViewHolder(val binding: ListItemChefRecipeDetailSourceBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Resolves the drawable through the imported context extension and places it at the start
         * of the name text, which relative placement mirrors in right-to-left layouts; passing
         * null removes the start icon.
         */
        fun setIcon(@DrawableRes icon: Int?) {
            val iconDrawable = if (icon != null) ContextCompat.getDrawable(context, icon) else null
            binding.sourceName.setCompoundDrawablesRelativeWithIntrinsicBounds(iconDrawable, null, null, null)
        }
    }
}

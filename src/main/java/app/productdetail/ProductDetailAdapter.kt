/*
 * Shows a product detail screen as a RecyclerView of sections, each hosting its own nested list.
 * getItemViewType maps each section subtype to a view type, onCreateViewHolder builds the matching
 * holder around a shared sections layout, and onBindViewHolder casts the item back and feeds its
 * items to that holder's inner adapter. The recommendation and recipe holders share one StateCache
 * with their inner adapters. DIFF_CALLBACK treats sections of the same class as the same item.
 */
package app.productdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.related.RelatedProductsAdapter
import app.model.product.ProductSection.SameBrandProductSection
import app.model.product.ProductSection.SimilarProductSection
import chef.recipe.list.RecipeListAdapter
import com.sezamo.app.R
import cz.ixlatia.app.ui.product.ProductScreen
import cz.ixlatia.app.ui.product.ProductSection
import cz.ixlatia.app.ui.product.ProductSection.ProductInfoSection
import cz.ixlatia.app.ui.product.ProductSection.ProductRecipesSection
import cz.ixlatia.app.ui.product.ProductSection.RelatedProductsSection
import cz.ixlatia.app.ui.product.ProductViewHost
import cz.ixlatia.app.ui.product.adapters.tabs.productInfo.ProductInfoAdapter
import cz.ixlatia.app.vm.product.RecipeOfProductItem
import cz.ixlatia.app.vm.product.SameBrandProductItem
import cz.ixlatia.app.vm.product.SimilarProductItem
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.getStringForHolder
import cz.ixlatia.framework.base.BaseListAdapter.StateCache
import app.ui.binding4.SectionsBinding

class ProductDetailAdapter(
    val listener: ProductScreen,
    val source: ProductViewHost
) : ListAdapter<ProductSection, ProductDetailAdapter.BaseViewHolder>(DIFF_CALLBACK) {

    /**
     * One cache for the whole adapter, handed to every recommendation and recipe holder it
     * creates.
     */
    val stateManager = StateCache()

    override fun getItemViewType(position: Int): Int {
        // Each view type returned here must have a case in onCreateViewHolder, which throws on any
        // other value.
        return when (getItem(position)) {
            is ProductInfoSection -> VIEW_TYPE_INFO_SECTION
            is RelatedProductsSection -> VIEW_TYPE_RECOMMENDATIONS_SECTION
            is ProductRecipesSection -> VIEW_TYPE_RECIPES_SECTION
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The casts below rely on the holder created for this position's view type matching the
        // section subtype.
        val item = getItem(position)
        when (holder) {
            is ProductInfoViewHolder -> {
                item as ProductInfoSection
                val infoItems = item.items
                holder.tabsAdapter.submitList(infoItems) {
                    // The scroll runs after the new list is committed; a null target id, or one
                    // not found in the list (index -1), leaves the position unchanged.
                    val selectedId = item.itemIdToScrollTo ?: return@submitList
                    val index = infoItems.indexOfFirst { it.itemId == selectedId }
                    // Offset 0 puts the target at the list's start; the as? cast skips scrolling
                    // for any layout manager that is not linear.
                    if (index >= 0) {
                        (holder.binding.sectionsList.layoutManager as? LinearLayoutManager)
                            ?.scrollToPositionWithOffset(index, 0)
                    }
                }
            }
            is RecommendationViewHolder -> {
                item as RelatedProductsSection
                // Two subsections are rebuilt on each bind, split by item type; items of other
                // types are dropped, and a subsection is still submitted when its product list is
                // empty.
                holder.recommendationsAdapter.submitList(
                    listOf(
                        SimilarProductSection(
                            sectionTitle = holder.getStringForHolder(R.string.product_detail_similar_products),
                            products = item.items.filterIsInstance<SimilarProductItem>().map { it.productInfo }
                        ),
                        SameBrandProductSection(
                            sectionTitle = holder.getStringForHolder(R.string.product_detail_more_from_brand),
                            products = item.items.filterIsInstance<SameBrandProductItem>().map { it.productInfo }
                        )
                    )
                )
            }
            is GridViewHolder -> {
                item as ProductRecipesSection
                // Only recipe items reach the grid; other item types are filtered out.
                holder.gridAdapter.submitList(item.items.filterIsInstance<RecipeOfProductItem>())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // All three holders inflate the same sections layout without attaching it, as
            // RecyclerView adds the view itself.
            VIEW_TYPE_INFO_SECTION ->
                ProductInfoViewHolder(
                    SectionsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    listener
                )
            // The view host is passed twice, as price formatter and as pricing variant source.
            VIEW_TYPE_RECOMMENDATIONS_SECTION ->
                RecommendationViewHolder(
                    SectionsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    listener,
                    source,
                    source,
                    stateManager
                )
            VIEW_TYPE_RECIPES_SECTION ->
                GridViewHolder(
                    SectionsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    listener,
                    stateManager
                )
            else -> throw RuntimeException("Unknown view type: $viewType")
        }
    }

    open class BaseViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout)

    /**
     * Inner so the child adapter can take the outer adapter's source as its first argument.
     */
    inner class RecommendationViewHolder(
        binding: SectionsBinding,
        listener: ProductScreen,
        priceFormatter: ProductViewHost,
        abTestPricingVariantSource: ProductViewHost,
        stateManager: StateCache
    ) :
        BaseViewHolder(binding.root) {
        val recommendationsAdapter = RelatedProductsAdapter(
            source,
            listener,
            priceFormatter,
            abTestPricingVariantSource,
            stateManager
        )

        init {
            // The divider decoration uses the vertical spacing dimension from resources.
            val decoration = DividerDecoration(
                itemView.context,
                1,
                R.dimen.ds_view_vertical_spacing
            )
            binding.sectionsList.addItemDecoration(decoration)
            binding.sectionsList.adapter = recommendationsAdapter
        }
    }

    class GridViewHolder(
        binding: SectionsBinding,
        listener: ProductScreen,
        stateManager: StateCache
    ) : BaseViewHolder(binding.root) {

        val gridAdapter = RecipeListAdapter(listener, stateManager)

        init {
            // The span count comes from resources, so it can differ by device configuration.
            val spanCount = itemView.resources.getInteger(R.integer.product_grid_span_count)
            binding.sectionsList.apply {
                // Blocking descendant focus makes the list itself, not its recipe cards, the focus
                // target.
                descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                layoutManager = GridLayoutManager(itemView.context, spanCount)
                adapter = gridAdapter
            }
        }
    }

    /**
     * binding is kept as a property because onBindViewHolder reads its list's layout manager to
     * scroll.
     */
    class ProductInfoViewHolder(
        val binding: SectionsBinding,
        listener: ProductScreen
    ) : BaseViewHolder(binding.root) {

        val tabsAdapter = ProductInfoAdapter(listener)

        init {
            // The list asks for focus before its children do.
            binding.sectionsList.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
            binding.sectionsList.adapter = tabsAdapter
        }

        companion object {
            const val DEFAULT_VALUE = 0
        }
    }

    companion object {

        /**
         * View type values only need to be distinct and agree between getItemViewType and
         * onCreateViewHolder.
         */
        private const val VIEW_TYPE_INFO_SECTION = 1
        private const val VIEW_TYPE_RECOMMENDATIONS_SECTION = 2
        private const val VIEW_TYPE_RECIPES_SECTION = 3
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductSection>() {
            // Identity is the section's class, so the diff assumes at most one section of each
            // subtype; two of the same class are paired as the same item.
            override fun areItemsTheSame(oldItem: ProductSection, newItem: ProductSection): Boolean {
                return (oldItem::class == newItem::class)
            }

            // For non-info sections both casts give null, so only the items comparison decides.
            override fun areContentsTheSame(oldItem: ProductSection, newItem: ProductSection): Boolean {
                // A section is redrawn when its items list differs by equals, or when an info
                // section's item id to scroll to changes.
                return oldItem.items == newItem.items &&
                    (oldItem as? ProductInfoSection)?.itemIdToScrollTo ==
                    (newItem as? ProductInfoSection)?.itemIdToScrollTo
            }
        }
    }

}

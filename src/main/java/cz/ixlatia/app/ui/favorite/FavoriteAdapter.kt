/*
 * Shows the favorites screen as one RecyclerView list of mixed rows: shopping lists, a sorting
 * filter, product section headers, single products, horizontal product belts, an empty
 * placeholder, loading shimmers and delisted products. getItemViewType maps each FavoriteListItem
 * subtype to a layout resource id, onCreateViewHolder turns that id back into a holder, and
 * onBindViewHolder casts the holder by item subtype, so these three mappings must be kept in step.
 * Single product rows are created and attach/detach-handled by a shared ProductStoryAdapter, while
 * each belt row owns its own ProductStoryAdapter. The attach and detach hooks start loading or
 * observing, or save state, for product, shopping list and delisted rows.
 */
package cz.ixlatia.app.ui.favorite

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.app.ui.delistedfavs.DelistedViewHolder
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.hideView
import cz.ixlatia.common.show
import cz.ixlatia.domain.model.component.ComponentSubtype
import cz.ixlatia.domain.model.component.ComponentType
import cz.ixlatia.domain.model.favorite.FavoriteStructureComponentLayoutType
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.framework.base.BaseListAdapter.StateCache
import app.ui.binding4.ButtonCardBinding
import app.ui.binding4.ConstraintButtonBinding
import cz.ixlatia.app.databinding.ListItemFavoriteLoadingBinding
import cz.ixlatia.app.databinding.ListItemFavoriteProductSectionBeltBinding
import cz.ixlatia.app.databinding.ListItemFavoriteProductSectionHeaderBinding
import app.ui.binding4.ShoppingListsBinding
import filter.FilterViewHolder
import app.filter.FilterItem
import app.homepage.AbTestPricingVariantSource
import app.homepage.ProductStoryAdapter
import app.homepage.ProductStoryViewHolder
import shoppinglists.ScrollListener
import shoppinglists.ShoppingListsView
import app.viewholder.StatefulViewHolder

internal class FavoriteAdapter(
    private val listener: FavoriteEventHandler,
    private val dataSource: FavoriteScreen,
    private val abTestPricingVariantSource: AbTestPricingVariantSource,
) : ListAdapter<FavoriteListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * One StateCache is passed to the delisted, shopping lists, filter and belt holders created
     * here.
     */
    private val impressionTracker = StateCache()

    /**
     * One pool is handed to every belt's inner RecyclerView in ProductBeltViewHolder, so product
     * views scrolled out of one belt can be reused by another belt instead of being inflated
     * again.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Builds, feeds and observes the single product rows, the same product story rows the belts
     * show.
     */
    private val productStoryAdapter =
        ProductStoryAdapter(dataSource, listener, dataSource, abTestPricingVariantSource)

    init {
        // Stable ids come from getItemId, which returns each item's itemId; belts also use this id
        // to find their saved scroll state, so it has to be unique across the list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).itemId
    }

    /**
     * Layout resource ids double as view types; onCreateViewHolder switches on the same ids, and
     * the single product id is forwarded unchanged to productStoryAdapter.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FavoriteListItem.ShoppingListsItem -> R.layout.list_item_shopping_lists_preview
            is FavoriteListItem.SortingItem -> R.layout.list_item_filter
            is FavoriteListItem.ProductSectionHeaderItem -> R.layout.list_item_favorite_product_section_header
            is FavoriteListItem.ProductItem -> R.layout.list_item_single_product
            is FavoriteListItem.ProductBeltItem -> R.layout.list_item_favorite_product_section_belt
            is FavoriteListItem.EmptyItem -> R.layout.list_item_favorite_empty_placeholder
            is FavoriteListItem.LoadingItem -> R.layout.list_item_favorite_loading
            is FavoriteListItem.DelistedProductsItem -> R.layout.list_item_products_delisted
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the holder to the class onCreateViewHolder built for the item's view
        // type; a holder of another class would throw ClassCastException.
        when (val item: FavoriteListItem = getItem(position)) {
            is FavoriteListItem.ShoppingListsItem -> {
                val vh = holder as ShoppingListsView
                with(vh.binding) {
                    // Until the holder has shopping lists data, the section stays hidden and its
                    // shimmer shows; for example, a null shoppingListsData sets the section to
                    // GONE and the shimmer to VISIBLE.
                    shoppingListsSection.isVisible = vh.shoppingListsData != null
                    shimmerShoppingLists.root.isVisible = vh.shoppingListsData == null
                    imgHelp.setOnClickListener { vh.showHelp() }
                }

                // A holder flagged as restored reloads here on rebind; onViewAttachedToWindow also
                // calls loadShoppingLists on every attach.
                if (vh.isRestored) {
                    vh.loadShoppingLists()
                }
            }

            is FavoriteListItem.SortingItem -> {
                (holder as FilterViewHolder).bind((item as FilterItem))
            }

            is FavoriteListItem.ProductSectionHeaderItem -> {
                val vh = holder as SectionHeaderViewHolder
                with(vh.binding) {
                    txtProductSectionName.text = item.title

                    txtShowAll.run {
                        // The show-all action is hidden when showAllEnabled is false; its click
                        // passes the section's subtype and sectionId to the listener.
                        isVisible = item.showAllEnabled

                        setOnClickListener {
                            this@FavoriteAdapter.listener.onComponentClick(item.subtype, item.sectionId)
                        }
                    }
                }
            }

            is FavoriteListItem.ProductItem -> {
                (holder as ProductStoryViewHolder)
                    .productInfo = ProductInfo(productId = item.productId, impressionId = item.impressionId)
            }

            is FavoriteListItem.ProductBeltItem -> {
                val vh = holder as ProductBeltViewHolder
                // Belt products are built with a null impressionId, unlike single product rows,
                // which carry item.impressionId.
                val productInfos = item.productIds.map { ProductInfo(it, null) }

                with(vh) {
                    if (item.subtype == ComponentSubtype.FAVORITES_IN_SALE) {
                        binding.childView
                    }

                    binding.childView.run {
                        // Each belt holder feeds its own productAdapter, and on every bind the
                        // list is submitted before the adapter is set on the child view.
                        productAdapter.submitList(productInfos)
                        adapter = productAdapter
                    }

                    // The scroll position is restored 50 ms later on the item view's handler
                    // instead of at once, so it runs after this bind has returned and the new list
                    // has been submitted; restoreState does nothing when no state is stored for
                    // this item id.
                    itemView.postDelayed(
                        {
                            restoreState()
                        },
                        50,
                    )
                }
            }

            is FavoriteListItem.EmptyItem -> {
                // The placeholder binds no item data; its button only forwards to
                // listener.onEmptyPlaceholderClick.
                val vh = holder as EmptyPlaceholderViewHolder
                with(vh.binding) {
                    actionButton.setOnClickListener {
                        listener.onEmptyPlaceholderClick()
                    }
                }
            }

            is FavoriteListItem.LoadingItem -> {
                val vh = holder as LoadingViewHolder
                val favoriteStructureComponent = item.favoriteStructureComponent

                listener.onFavoriteClick(favoriteStructureComponent)

                with(vh.binding) {
                    // Hide every shimmer placeholder, then show only the one matching the component
                    shimmerFrame.children.forEach { it.hideView() }

                    // Only SHOPPING_LISTS, SORTING and PRODUCT_SECTION with a BELT or GRID layout
                    // get a shimmer; any other type, or a product section with a null or other
                    // layout type, leaves all shimmers hidden.
                    when (favoriteStructureComponent.type) {
                        ComponentType.SHOPPING_LISTS -> {
                            shimmerShoppingLists.root.show()
                        }

                        ComponentType.SORTING -> {
                            shimmerSorting.root.show()
                        }

                        ComponentType.PRODUCT_SECTION -> {
                            when (favoriteStructureComponent.layout?.type) {
                                FavoriteStructureComponentLayoutType.BELT -> {
                                    shimmerProductSectionBelt.root.show()
                                }

                                FavoriteStructureComponentLayoutType.GRID -> {
                                    shimmerProductSectionGrid.root.show()
                                }

                                else -> Unit
                            }
                        }

                        else -> Unit
                    }
                }
            }

            is FavoriteListItem.DelistedProductsItem -> {
                val vh = holder as DelistedViewHolder

                // Restored holders start observing again on rebind; onViewAttachedToWindow also
                // starts observing on every attach.
                if (vh.isRestored) {
                    vh.observeDelistedProducts()
                }

                with(vh.binding) {
                    // Each bind resets the row to its loading look, with the component hidden and
                    // the shimmer shown.
                    delistedComponent.hideView()
                    shimmerDelistedProducts.show()
                    // The click goes through the holder's own listener rather than the adapter's.
                    delistedComponent.setOnClickListener {
                        vh.listener.onOpenDelisted()
                    }
                }
            }
        }
    }

    /**
     * Every branch inflates its binding with attachToParent false, because RecyclerView attaches
     * item views itself; an unknown view type throws IllegalStateException.
     */
    @Suppress("NestedBlockDepth")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_products_delisted -> {
                val binding = ButtonCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                DelistedViewHolder(
                    binding,
                    listener,
                    impressionTracker,
                    dataSource,
                )
            }

            R.layout.list_item_shopping_lists_preview -> {
                val binding = ShoppingListsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                // The inner shopping lists RecyclerView gets a ScrollListener built around this
                // holder.
                ShoppingListsView(
                    binding,
                    dataSource,
                    impressionTracker,
                    listener,
                ).also { vh -> binding.recyclerShoppingLists.addOnScrollListener(ScrollListener(vh)) }
            }

            R.layout.list_item_single_product -> {
                // Single products are created by the shared productStoryAdapter with the same view
                // type, so their holders are ProductStoryViewHolder instances, as onBindViewHolder
                // expects.
                productStoryAdapter.onCreateViewHolder(parent, viewType)
            }

            R.layout.list_item_favorite_empty_placeholder -> {
                val binding = ConstraintButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                EmptyPlaceholderViewHolder(binding)
            }

            R.layout.list_item_favorite_loading -> {
                val binding = ListItemFavoriteLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                LoadingViewHolder(binding)
            }

            R.layout.list_item_favorite_product_section_belt -> {
                val binding = ListItemFavoriteProductSectionBeltBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductBeltViewHolder(binding)
            }

            R.layout.list_item_favorite_product_section_header -> {
                val binding = ListItemFavoriteProductSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionHeaderViewHolder(binding)
            }

            R.layout.list_item_filter -> {
                // The parent is cast to RecyclerView, which holds when this adapter is set on a
                // RecyclerView that passes itself as the parent.
                FilterViewHolder.create(
                    parent.context,
                    parent as RecyclerView,
                    impressionTracker,
                    listener,
                    "favorite",
                )
            }

            else -> throw IllegalStateException(
                "Not implemented, cannot create view holder for view type $viewType",
            )
        }
    }

    /**
     * On attach, product rows are forwarded to productStoryAdapter, shopping lists load and
     * delisted products start being observed; other holder types are ignored.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? ProductStoryViewHolder)?.let { productStoryAdapter.onViewAttachedToWindow(it) }
        (holder as? ShoppingListsView)?.loadShoppingLists()
        (holder as? DelistedViewHolder)?.observeDelistedProducts()
    }

    /**
     * Detach mirrors attach: product rows are forwarded, and shopping lists and delisted holders
     * save their state.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? ProductStoryViewHolder)?.let { productStoryAdapter.onViewDetachedFromWindow(it) }
        (holder as? ShoppingListsView)?.saveState()
        (holder as? DelistedViewHolder)?.saveState()
    }

    /**
     * The plain holders here only keep their binding; all binding work happens in
     * onBindViewHolder.
     */
    inner class EmptyPlaceholderViewHolder(val binding: ConstraintButtonBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * A horizontal belt row whose inner RecyclerView, childView, shows products through a
     * ProductStoryAdapter owned by this holder.
     */
    inner class ProductBeltViewHolder(
        val binding: ListItemFavoriteProductSectionBeltBinding,
    ) : StatefulViewHolder(binding.root, impressionTracker) {

        /**
         * There is one adapter per belt holder, so each belt keeps its own list; the shared
         * productStoryAdapter serves only single product rows.
         */
        val productAdapter =
            ProductStoryAdapter(dataSource, listener, dataSource, abTestPricingVariantSource)

        init {
            with(binding) {
                childView.run {
                    addItemDecoration(
                        DividerDecoration(
                            context,
                            0,
                            R.dimen.ds_recycler_item_spacing_8dp,
                        ),
                    )
                    // When the belt stops scrolling and reaches SCROLL_STATE_IDLE, persistState
                    // from StatefulViewHolder is called; drag and settle states are ignored.
                    addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(
                                recyclerView: RecyclerView,
                                newState: Int,
                            ) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    persistState()
                                }
                            }
                        },
                    )
                    setRecycledViewPool(recycledViewPool)
                }
            }
        }

        /**
         * Uses the ViewHolder's itemId, which with stable ids enabled is the bound item's
         * FavoriteListItem.itemId.
         */
        override fun getStableItemId() = itemId

        /** Puts the belt back at the scroll position saveState stored for it. */
        fun restoreState() {
            (stateManager.states[getStableItemId()] as? android.os.Bundle)
                ?.getParcelable<Parcelable>("keyProductBeltLmState")
                ?.let { binding.childView.layoutManager?.onRestoreInstanceState(it) }
        }

        /**
         * Wraps the LinearLayoutManager's saved state in a Bundle under the same key restoreState
         * reads; if the layout manager is missing or is not a LinearLayoutManager, null is
         * returned.
         */
        override fun saveState(): Parcelable? {
            return (binding.childView.layoutManager as? LinearLayoutManager)?.run {
                bundleOf(
                    "keyProductBeltLmState" to onSaveInstanceState(),
                )
            }
        }
    }

    inner class SectionHeaderViewHolder(
        val binding: ListItemFavoriteProductSectionHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class LoadingViewHolder(
        val binding: ListItemFavoriteLoadingBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        /**
         * Two items count as the same row when their itemId matches, and are rebound only when
         * they are not equal by equals.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FavoriteListItem>() {
            override fun areItemsTheSame(
                oldItem: FavoriteListItem,
                newItem: FavoriteListItem,
            ): Boolean {
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(
                oldItem: FavoriteListItem,
                newItem: FavoriteListItem,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}

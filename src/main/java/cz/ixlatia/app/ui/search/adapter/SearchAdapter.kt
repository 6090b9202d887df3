/*
 * Feeds the search screen's RecyclerView from a ListAdapter of SearchListItem values. Each item
 * subtype maps to a layout resource id, and that id doubles as the view type. onCreateViewHolder
 * turns the id into one of the nested holders by inflating the layout, looking up required child
 * views by id and wrapping them in a binding object. onBindViewHolder dispatches on the holder's
 * class, then re-reads the item at the position and casts it to the subtype that holder expects,
 * so getItemViewType and onCreateViewHolder must stay in step. Every holder shares one StateCache,
 * and attach and detach calls flip each holder's restored flag.
 */
package cz.ixlatia.app.ui.search.adapter

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.animation.core.h_2
import cz.ixlatia.common.inflateChip
import cz.ixlatia.common.ConsumableEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.ChipGroup
import com.sezamo.app.R

import cz.ixlatia.app.ui.categories.viewholder.ProductViewHolder
import cz.ixlatia.app.ui.topnavigation.TopNavigationAdapter
import cz.ixlatia.common.context
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.common.toSpannable
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.CategoryProductId
import cz.ixlatia.framework.base.BaseListAdapter.StateCache

import app.cart.items.CartItem
import app.cart.items.UpsellModel
import app.callbacks.SearchListener
import app.callbacks.MessageCallback
import app.homepage.AbTestPricingVariantSource
import app.homepage.HomepageListener
import app.navigation.NavigationItem
import app.navigation.NavigationListItem
import app.viewholder.StatefulViewHolder
import filter.FilterViewHolder
import androidx.viewbinding.ViewBindings
import search.items.SearchListItem

import app.ui.binding4.ActionRowBinding
import app.ui.binding4.ConstraintHolderBinding
import app.ui.binding4.InfoBinding
import app.ui.binding4.ListItemCartUpsellBinding
import app.ui.binding4.ProgressListBinding
import app.ui.binding4.RecipeItemBinding
import app.ui.binding4.RecipeItemBinding2
import app.ui.binding4.SimpleRowBinding
import app.ui.binding4.ToolbarBinding
import app.ui.binding4.TopNavigationSectionBinding

/**
 * listener is required and is handed to most holders. The three nullable listeners are only
 * dereferenced, with !!, when a product or recommended-products row is created, so a list that
 * contains those rows needs them supplied here.
 */
class SearchAdapter(
    private val listener: SearchListener,
    private val productActions: HomepageListener? = null,
    private val productAmountListener: AbTestPricingVariantSource? = null,
    private val recommendedProductsListener: SearchViewHolderFactory? = null
) : ListAdapter<SearchListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Stable ids are switched on in init because RecyclerView refuses to change this setting once
     * the adapter has registered observers.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * One StateCache for the adapter's lifetime, passed into every holder created below so that
     * they all read and write the same cache.
     */
    private val stateManager = StateCache()

    /**
     * Since stable ids are on and DIFF_CALLBACK matches rows on the same value, itemId must be
     * unique across the current list.
     */
    override fun getItemId(position: Int): Long = getSearchItem(position).itemId

    /**
     * The layout id is used as the view type. The when has no else branch, so a new SearchListItem
     * subtype will not compile until it is mapped here. Its id then also needs a branch in
     * onCreateViewHolder, or creation throws IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int = when (getSearchItem(position)) {
        is SearchListItem.QueriesItem -> R.layout.list_items_search_history
        is SearchListItem.FilterItem -> R.layout.list_item_filter
        is SearchListItem.InfoBoxItem -> R.layout.list_item_search_info_box
        is SearchListItem.TopNavSectionItem -> R.layout.list_item_top_navigation_section
        is SearchListItem.HeaderItem -> R.layout.list_item_search_header
        is SearchListItem.SubtitleItem -> R.layout.list_item_search_subtitle
        is SearchListItem.Category -> R.layout.list_item_search_category
        is SearchListItem.PharmaHeaderItem -> R.layout.list_item_search_pharma_header
        is SearchListItem.PharmaFooterItem -> R.layout.list_item_search_pharma_footer
        is SearchListItem.ProductItem -> R.layout.list_item_single_product
        is SearchListItem.RecommendedProductsItem -> R.layout.list_item_recommended_products
    }

    /**
     * The cast assumes every holder produced by onCreateViewHolder is a StatefulViewHolder. Each
     * branch below casts the item to the subtype its holder was created for, and a mismatch throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StatefulViewHolder
        when (viewHolder) {
            is SearchHistoryViewHolder -> {
                // Holders are recycled, so the chip group is emptied before new chips are added.
                // Without this, chips from an earlier binding would pile up.
                val searchHistoryItem = getSearchItem(position) as SearchListItem.QueriesItem
                with(viewHolder.binding) {
                    (buttonCancel as ChipGroup).removeAllViews()
                    val queries = searchHistoryItem.list
                    // Each query gets its own chip, and a tap passes that exact query string to
                    // onMessage.
                    queries.forEach { query ->
                        val chip = (buttonCancel as ChipGroup).inflateChip(R.layout.include_chip_search_history)
                        chip.text = query
                        chip.setOnClickListener { viewHolder.listener.onMessage(query) }
                    }

                    // The listener is reassigned on every bind, which replaces the previous one
                    // rather than adding another.
                    buttonConfirm.setOnClickListener { viewHolder.listener.onDismiss() }
                    // An empty history hides the action layout, for example a list of zero queries
                    // leaves no chips and layoutActions gone.
                    layoutActions.isVisible = queries.isNotEmpty()
                }
            }
            is FilterViewHolder -> viewHolder.bind(getSearchItem(position) as SearchListItem.FilterItem)
            is InfoBoxViewHolder -> {
                // The title is formatted from a string resource with titleArgs spread as varargs,
                // so a resource containing %1$s and args ["3"] yields the formatted text before it
                // is converted to a spannable.
                val infoBoxItem = getSearchItem(position) as SearchListItem.InfoBoxItem
                with(viewHolder.binding) {
                    val titleView = title as TextView
                    titleView.text = titleView.context
                        .getString(infoBoxItem.titleStringRes, *infoBoxItem.titleArgs.toTypedArray())
                        .toSpannable()

                    // When subTitleStringRes is null the subtitle is hidden and its text is not
                    // cleared, so any text from an earlier binding stays on the invisible view.
                    subtitle.isVisible = infoBoxItem.subTitleStringRes != null
                    infoBoxItem.subTitleStringRes?.let {
                        subtitle.text = subtitle.context
                            .getString(it, *infoBoxItem.subTitleArgs.toTypedArray())
                            .toSpannable()
                        // LinkMovementMethod makes link spans inside the subtitle respond to taps.
                        subtitle.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
            is TopNavigationViewHolder -> {
                // Only a NavigationListItem.Section feeds the inner adapter. Any other kind leaves
                // whatever list that adapter held from an earlier binding.
                val searchTopNavigationItem = getSearchItem(position) as SearchListItem.TopNavSectionItem
                // The key passed here embeds bindingAdapterPosition, so it differs per row
                // position.
                h_2.i("categories-section-${viewHolder.bindingAdapterPosition}")

                (searchTopNavigationItem.item as? NavigationListItem.Section)?.let {
                    viewHolder.topNavigationAdapter.submitList(it.items)
                }
            }
            is HeaderViewHolder -> {
                // Only the string resource id travels in the item, and it is resolved against the
                // holder's context at bind time.
                val headerItem = getSearchItem(position) as SearchListItem.HeaderItem
                (viewHolder.binding.toolbar as TextView).text = viewHolder.context.getString(headerItem.textStringRes)
            }
            is SearchCategoryViewHolder -> {
                // The inner SearchCategoryAdapter diffs the new list against its previous one, so
                // rebinding the same categories does little work.
                val categories = getSearchItem(position) as SearchListItem.Category
                h_2.i("search-category-tab-section-${viewHolder.bindingAdapterPosition}")

                viewHolder.categoryAdapter.submitList(categories.list)
            }
            is EmptyPlaceholderViewHolder -> {}
            is PharmaHeaderViewHolder -> {
                // The title is set as plain text, while the message is parsed as HTML into spanned
                // text.
                val pharmaHeader = getSearchItem(position) as SearchListItem.PharmaHeaderItem
                with(viewHolder.binding) {
                    (toolbar as TextView).text = pharmaHeader.title
                    (confirmationBox as TextView).text = pharmaHeader.message.toHtmlSpanned()
                }
            }
            is PharmaFooterViewHolder -> {
                // The links go to the nested SearchSellerAdapter that was attached once in the
                // holder's init.
                val pharmaHeader = getSearchItem(position) as SearchListItem.PharmaFooterItem
                with(viewHolder.binding.root) {
                    h_2.i("Pharma-footer-section-${viewHolder.bindingAdapterPosition}")
                    viewHolder.pharmaAdapter.submitList(pharmaHeader.links)
                }
            }
            is SubtitleViewHolder -> {
                // The text comes from a string resource, just like the header row.
                val subTitleItem = getSearchItem(position) as SearchListItem.SubtitleItem
                (viewHolder.binding.list as TextView).text = viewHolder.context.getString(subTitleItem.textStringRes)
            }
            is ProductViewHolder -> {
                // Binding is delegated to lazyBinder, which is created on the first access of
                // value and reused afterwards. Both the adapter position and the impression id are
                // forwarded with the product id.
                val productItem = getSearchItem(position) as SearchListItem.ProductItem
                val categoryProductId = CategoryProductId(productItem.productId)
                viewHolder.lazyBinder.value.bindProduct(
                    adapterPosition = position,
                    productId = categoryProductId.productId,
                    homepageSource = productItem.impressionId,
                    promotionType = productItem.promotionType
                )
            }
            is UpsellListViewHolder -> {
                // The recommended products are rebuilt on every bind as an UpperUpsellItem. Each
                // product becomes an UpsellModel with no price type and the SearchNextBestProducts
                // cart source, and it keeps its own impression id.
                val recommendedProductsItem = getSearchItem(position) as SearchListItem.RecommendedProductsItem
                val title = viewHolder.context.getString(R.string.search_recommended_products_title)
                val upsellCartItem = CartItem.UpperUpsellItem(
                    title = title,
                    items = recommendedProductsItem.productList.map {
                        UpsellModel(
                            productId = it.productId,
                            priceType = null,
                            cartSource = CartSource.SearchNextBestProducts,
                            impressionId = it.impressionId
                        )
                    },
                    -2
                )
                val scrolled = ConsumableEvent(true)
                // A non-zero item count on the inner adapter means this holder has already shown a
                // list. hasVisibleItems reflects whether the new list has any products.
                val firstItemShown = viewHolder.adapter.itemCount != 0
                val hasVisibleItems = upsellCartItem.items.isNotEmpty()
                // The two conditions are exact complements, so exactly one branch runs. For
                // example, a first bind with 4 products (inner count 0, list non-empty) goes to
                // ScrollRestoreCallback, and a rebind of the same holder (inner count 4) goes
                // straight to showItems with no saved state. An empty product list also goes to
                // showItems.
                when {
                    firstItemShown || !hasVisibleItems -> viewHolder.showItems(
                        items = upsellCartItem.items,
                        savedState = null
                    )
                    !firstItemShown && hasVisibleItems -> scrolled.handleIfNotHandled(
                        ScrollRestoreCallback(
                            binding = viewHolder.binding,
                            viewHolder = viewHolder,
                            model = upsellCartItem
                        )
                    )
                }
                // The title row is hidden when the title is null or blank, and shown otherwise.
                val descriptionText = upsellCartItem.title
                val hidden = descriptionText.isNullOrBlank()
                viewHolder.binding.title.isVisible = !hidden
                viewHolder.binding.title.text = descriptionText
            }
        }
    }

    /**
     * The view type received here is the layout id chosen in getItemViewType. Ids without a branch
     * throw IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.list_item_search_subtitle -> SubtitleViewHolder.create(parent.context, parent, stateManager)
        // The filter holder requires the parent to be a RecyclerView, and the cast throws
        // otherwise. The chips scroll view's padding is zeroed on creation only, not on each bind.
        R.layout.list_item_filter -> FilterViewHolder.create(
            context = parent.context,
            parent = parent as RecyclerView,
            stateManager = stateManager,
            filterClickListener = listener,
            idPrefix = "search"
        ).apply { binding.chipsScrollView.setPadding(0, 0, 0, 0) }
        R.layout.list_items_search_history -> SearchHistoryViewHolder.create(parent.context, parent, listener, stateManager)
        R.layout.list_item_search_empty_placeholder -> EmptyPlaceholderViewHolder.create(parent.context, parent, stateManager)
        R.layout.list_item_top_navigation_section -> TopNavigationViewHolder.create(parent.context, parent, stateManager, listener)
        R.layout.list_item_search_header -> HeaderViewHolder.create(parent.context, parent, stateManager)
        R.layout.list_item_search_category -> SearchCategoryViewHolder.create(parent.context, parent, stateManager, listener)
        R.layout.list_item_search_pharma_header -> PharmaHeaderViewHolder.create(parent.context, parent, stateManager)
        R.layout.list_item_search_info_box -> InfoBoxViewHolder.create(parent.context, parent, stateManager)
        R.layout.list_item_search_pharma_footer -> PharmaFooterViewHolder.create(parent.context, parent, stateManager, listener)
        // The !! operators throw NullPointerException if the adapter was built without
        // productActions or productAmountListener and a product row is created.
        R.layout.list_item_single_product -> ProductViewHolder.Factory.create(
            parent.context,
            parent as RecyclerView,
            productActions!!,
            listener,
            stateManager,
            productAmountListener!!,
            null
        )
        // The holder is assembled by hand. Each required child view is looked up, and a missing
        // view throws NullPointerException naming the resource id, before the
        // ListItemCartUpsellBinding is built.
        R.layout.list_item_recommended_products -> {
            val upsellListener = recommendedProductsListener!!
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_recommended_products, parent, false)
            val recycler = ViewBindings.findChildViewById<android.view.View>(view, R.id.recommendedProductsRecycler) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.recommendedProductsRecycler)
                )
            val title = ViewBindings.findChildViewById<android.view.View>(view, R.id.title) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
            val binding = ListItemCartUpsellBinding(title, view as ConstraintLayout, recycler)
            UpsellListViewHolder(binding, upsellListener, listener, stateManager)
        }
        else -> throw IllegalStateException("Unsupported item type")
    }

    /**
     * compareAndSet changes restored from false to true only if it is currently false, so repeated
     * attach calls leave it true. The holder's own onAttach runs afterwards.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as StatefulViewHolder
        viewHolder.restored.compareAndSet(false, true)
        viewHolder.onAttach()
    }

    /**
     * This mirrors attach: restored drops back to false only if it was true, and then onDetach
     * runs.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as StatefulViewHolder
        viewHolder.restored.compareAndSet(true, false)
        viewHolder.onDetach()
    }

    /**
     * Gives a public path to ListAdapter's protected getItem. An out-of-range position throws
     * IndexOutOfBoundsException.
     */
    fun getSearchItem(position: Int): SearchListItem = super.getItem(position)

    /**
     * Hosts a nested RecyclerView whose SearchCategoryAdapter is created once per holder and
     * reused across binds, so each bind only submits a new list.
     */
    class SearchCategoryViewHolder(val context: Context, val binding: ConstraintHolderBinding, listener: SearchListener, stateManager: StateCache) :
        StatefulViewHolder(binding.rootView, stateManager) {

        val categoryAdapter = SearchCategoryAdapter(listener)

        init {
            // The decoration is added in init rather than on bind, so recycled holders do not
            // stack extra spacing.
            val spacingDecoration = lazy { SpacingProvider(this) }
            (binding.view as RecyclerView).apply {
                adapter = categoryAdapter
                addItemDecoration(spacingDecoration.value())
            }
        }

        companion object {
            /**
             * The layout is inflated with the parent for layout params but without attaching,
             * since RecyclerView attaches views itself. A missing child view throws
             * NullPointerException naming the resource id.
             */
            fun create(context: Context, parent: ViewGroup, stateManager: StateCache, listener: SearchListener): SearchCategoryViewHolder {
                val view = LayoutInflater.from(context).inflate(R.layout.list_item_search_category, parent, false)
                val items = ViewBindings.findChildViewById<android.view.View>(view, R.id.items) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.items))
                val binding = ConstraintHolderBinding(view as ConstraintLayout, items, 2)
                return SearchCategoryViewHolder(context, binding, listener, stateManager)
            }
        }
    }

    /**
     * Nothing is set on bind for this holder, so the binding is not kept as a property.
     */
    class EmptyPlaceholderViewHolder(binding: SimpleRowBinding, stateManager: StateCache) :
        StatefulViewHolder(binding.rootLayout, stateManager) {

        companion object {
            /**
             * Both the icon and the title are required, and the binding is built only after both
             * lookups succeed.
             */
            fun create(context: Context, parent: ViewGroup, stateManager: StateCache): EmptyPlaceholderViewHolder {
                val view = LayoutInflater.from(context).inflate(R.layout.list_item_search_empty_placeholder, parent, false)
                val icon = ViewBindings.findChildViewById<android.view.View>(view, R.id.empty_placeholder_icon) as AppCompatImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.empty_placeholder_icon)
                    )
                val title = ViewBindings.findChildViewById<android.view.View>(view, R.id.empty_placeholder_title) as AppCompatTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.empty_placeholder_title)
                    )
                val binding = SimpleRowBinding(view as ConstraintLayout, icon, title, 2)
                return EmptyPlaceholderViewHolder(binding, stateManager)
            }
        }
    }

    /**
     * The header's only bound content is the text view reached through binding.toolbar.
     */
    class HeaderViewHolder(val binding: ToolbarBinding, stateManager: StateCache) :
        StatefulViewHolder(binding.rootView, stateManager) {

        companion object {
            /**
             * The root ConstraintLayout fills two slots of the binding, alongside the header text
             * view.
             */
            fun create(context: Context, parent: ViewGroup, stateManager: StateCache): HeaderViewHolder {
                val view = LayoutInflater.from(context).inflate(R.layout.list_item_search_header, parent, false)
                val layout = view as ConstraintLayout
                val text = ViewBindings.findChildViewById<android.view.View>(view, R.id.listItemSearchHeaderText) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.listItemSearchHeaderText)
                    )
                val binding = ToolbarBinding(layout, layout, text, 2)
                return HeaderViewHolder(binding, stateManager)
            }
        }
    }

    class InfoBoxViewHolder(val binding: ProgressListBinding, stateManager: StateCache) :
        StatefulViewHolder(binding.root, stateManager) {

        companion object {
            /**
             * The subtitle, title and icon are each required, and any missing one throws
             * NullPointerException naming its resource id.
             */
            fun create(context: Context, parent: ViewGroup, stateManager: StateCache): InfoBoxViewHolder {
                val view = LayoutInflater.from(context).inflate(R.layout.list_item_search_info_box, parent, false)
                val layout = view as ConstraintLayout
                val subtitle = ViewBindings.findChildViewById<android.view.View>(view, R.id.infoPlaceholderBoxSubtitle) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.infoPlaceholderBoxSubtitle)
                    )
                val title = ViewBindings.findChildViewById<android.view.View>(view, R.id.infoPlaceholderBoxTitle) as AppCompatTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.infoPlaceholderBoxTitle)
                    )
                val icon = ViewBindings.findChildViewById<android.view.View>(view, R.id.infoPlaceholderIcon) as AppCompatImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.infoPlaceholderIcon)
                    )
                val binding = ProgressListBinding(layout, subtitle, title, icon)
                return InfoBoxViewHolder(binding, stateManager)
            }
        }
    }

    /**
     * The nested SearchSellerAdapter is attached once in init, and bind only submits new links to
     * it.
     */
    class PharmaFooterViewHolder(val binding: RecipeItemBinding2, listener: SearchListener, stateManager: StateCache) :
        StatefulViewHolder(binding.root, stateManager) {

        val pharmaAdapter = SearchSellerAdapter(listener)

        init {
            (binding.recipeView as RecyclerView).adapter = pharmaAdapter
        }

        companion object {
            fun create(context: Context, parent: ViewGroup, stateManager: StateCache, listener: SearchListener): PharmaFooterViewHolder {
                // The inflated root is the RecyclerView itself, so the cast below fails if that
                // layout's root changes type.
                val view = LayoutInflater.from(context).inflate(R.layout.list_item_search_pharma_footer, parent, false)
                    ?: throw NullPointerException("rootView")
                val recycler = view as RecyclerView
                val binding = RecipeItemBinding2(3, recycler, recycler)
                return PharmaFooterViewHolder(binding, listener, stateManager)
            }
        }
    }

    class PharmaHeaderViewHolder(val binding: InfoBinding, stateManager: StateCache) :
        StatefulViewHolder(binding.root, stateManager) {

        companion object {
            /**
             * Both the message and title views are required, and the root layout again fills two
             * binding slots.
             */
            fun create(context: Context, parent: ViewGroup, stateManager: StateCache): PharmaHeaderViewHolder {
                val view = LayoutInflater.from(context).inflate(R.layout.list_item_search_pharma_header, parent, false)
                val layout = view as ConstraintLayout
                val message = ViewBindings.findChildViewById<android.view.View>(view, R.id.listItemSearchHeaderPharmaMessage) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.listItemSearchHeaderPharmaMessage)
                    )
                val title = ViewBindings.findChildViewById<android.view.View>(view, R.id.listItemSearchHeaderPharmaTitle) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.listItemSearchHeaderPharmaTitle)
                    )
                val binding = InfoBinding(layout, layout, message, title, 0)
                return PharmaHeaderViewHolder(binding, stateManager)
            }
        }
    }

    /**
     * listener is kept under the MessageCallback type, which the history bind uses for onMessage
     * on chip taps and onDismiss on the confirm button.
     */
    class SearchHistoryViewHolder(val binding: ActionRowBinding, listener: SearchListener, stateManager: StateCache) :
        StatefulViewHolder(binding.root, stateManager) {

        val listener: MessageCallback = listener

        companion object {
            /**
             * The chip group, bin button and title must all exist in the inflated layout, or
             * creation throws NullPointerException naming the missing id.
             */
            fun create(context: Context, parent: ViewGroup, listener: SearchListener, stateManager: StateCache): SearchHistoryViewHolder {
                val view = LayoutInflater.from(context).inflate(R.layout.list_item_search_history, parent, false)
                val chipGroup = ViewBindings.findChildViewById<android.view.View>(view, R.id.chipAttributes) as ChipGroup?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.chipAttributes)
                    )
                val binButton = ViewBindings.findChildViewById<android.view.View>(view, R.id.searchChipBin) as AppCompatImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.searchChipBin)
                    )
                val layout = view as ConstraintLayout
                val title = ViewBindings.findChildViewById<android.view.View>(view, R.id.searchChipTitle) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.searchChipTitle)
                    )
                val binding = ActionRowBinding(layout, chipGroup, binButton, layout, title, 3)
                return SearchHistoryViewHolder(binding, listener, stateManager)
            }
        }
    }

    /**
     * The inflated root is a single TextView, which fills both view slots of the binding.
     */
    class SubtitleViewHolder(val binding: RecipeItemBinding, stateManager: StateCache) :
        StatefulViewHolder(binding.rootView, stateManager) {

        companion object {
            fun create(context: Context, parent: ViewGroup, stateManager: StateCache): SubtitleViewHolder {
                val view = LayoutInflater.from(context).inflate(R.layout.list_item_search_subtitle, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as TextView
                val binding = RecipeItemBinding(textView, textView, 1)
                return SubtitleViewHolder(binding, stateManager)
            }
        }
    }

    /**
     * The nested TopNavigationAdapter's span count comes from an integer resource, so it follows
     * the resource qualifiers of the current configuration.
     */
    class TopNavigationViewHolder(val binding: TopNavigationSectionBinding, listener: SearchListener, stateManager: StateCache) :
        StatefulViewHolder(binding.root, stateManager) {

        val topNavigationAdapter = TopNavigationAdapter(
            spanCount = context.resources.getInteger(R.integer.top_category_span_count),
            clickListener = listener,
            // The search section shows its items as the answer gives them; toggles change nothing.
            toggleListener = object : TopNavigationAdapter.ToggleClickListener {
                override fun onToggleClick(item: NavigationItem.Toggle) {}
            }
        )

        /**
         * The nested adapter is attached once per holder, so binding only needs to submit a list.
         */
        init {
            binding.items.adapter = topNavigationAdapter
        }

        companion object {
            /**
             * This holder uses the binding's generated inflate, unlike the hand-built holders
             * above.
             */
            fun create(context: Context, parent: ViewGroup, stateManager: StateCache, listener: SearchListener): TopNavigationViewHolder {
                val binding = TopNavigationSectionBinding.inflate(LayoutInflater.from(context), parent, false)
                return TopNavigationViewHolder(binding = binding, listener = listener, stateManager = stateManager)
            }
        }
    }

    private companion object {

        /**
         * Rows are matched by itemId, and a matched row is rebound when equals reports a
         * difference. For example, the same itemId with a changed query list triggers a rebind,
         * and content changes are detected only as far as each item type's equals compares its
         * fields.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchListItem>() {
            override fun areItemsTheSame(oldItem: SearchListItem, newItem: SearchListItem) = oldItem.itemId == newItem.itemId
            override fun areContentsTheSame(oldItem: SearchListItem, newItem: SearchListItem) = oldItem == newItem
        }
    }
}

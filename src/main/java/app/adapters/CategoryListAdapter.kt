/*
 * Adapts a list of CategoryListItem values into a RecyclerView, choosing a layout and view holder
 * for each kind of item. getItemViewType maps every item subtype to a layout resource id.
 * onCreateViewHolder switches on that id, inflates the layout, looks up its required child views
 * and builds the matching holder. onBindViewHolder then casts the item at the position back to its
 * subtype and hands it to that holder. Every holder shares one state cache, and attach and detach
 * callbacks toggle each holder's restored flag, which some bind branches check before they
 * subscribe to data.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.updateLayoutParams
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.sezamo.app.R

import databinding.CardListBinding
import app.ui.binding4.CategoryTeaserBinding
import databinding.EmptyStateBinding
import databinding.ImageTextCardBinding
import app.ui.binding4.InfoBoxBinding
import app.ui.binding4.SectionsBinding
import databinding.RecyclerRootBinding
import app.ui.binding4.ShoppableBannerBinding
import databinding.SingleTextBinding
import app.ui.binding4.SubCategoryBinding
import databinding.TitledListBinding

import app.homepage.AbTestPricingVariantSource
import storybinding.ProductStoryBinding

import app.category.CategoryListItem
import app.viewholder.StatefulViewHolder
import filter.FilterViewHolder

import app.homepage.ImpressionIdSource
import cz.ixlatia.app.ui.categories.CategoryListView
import cz.ixlatia.app.ui.categories.viewholder.CategoryGridViewHolder
import cz.ixlatia.app.ui.categories.viewholder.InfoBoxViewHolder
import cz.ixlatia.app.ui.categories.viewholder.LastMinuteHeaderViewHolder
import cz.ixlatia.app.ui.categories.viewholder.MessageBoxViewHolder
import cz.ixlatia.app.ui.categories.viewholder.ProductPromoViewHolder
import cz.ixlatia.app.ui.categories.viewholder.ProductViewHolder
import cz.ixlatia.app.ui.categories.viewholder.PromotionBannersViewHolder
import cz.ixlatia.app.ui.categories.viewholder.SellerFooterViewHolder
import cz.ixlatia.app.ui.categories.viewholder.SellerHeaderViewHolder
import cz.ixlatia.app.ui.categories.viewholder.CategoryRowViewHolder
import cz.ixlatia.app.ui.categories.viewholder.SubCategoryViewHolder
import cz.ixlatia.app.ui.categories.viewholder.TeaserViewHolder
import cz.ixlatia.app.ui.categories.viewholder.TextViewHolder
import cz.ixlatia.app.ui.common.BoundPromotionBanner
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.show
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.product.PromotionType
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.framework.base.BaseListAdapter

import logging.Logger
import datasource.CategoryDataSource
import androidx.viewbinding.ViewBindings

/**
 * The constructor arguments are handed on to the view holders it builds rather than used directly.
 * showFilters only reaches the empty-state holder. recycledViewPool must be non-null before any
 * shoppable banner row is created. productSource may be null and is passed through to the product,
 * teaser, sub-category and banner holders as it is.
 */
class CategoryListAdapter(
    private val categoryDataSource: CategoryDataSource,
    private val categoryListener: CategoryListView,
    private val showFilters: Boolean,
    private val recycledViewPool: RecyclerView.RecycledViewPool?,
    private val abTestPricingVariantSource: AbTestPricingVariantSource,
    private val productSource: ImpressionIdSource?
) : ListAdapter<CategoryListItem, StatefulViewHolder>(diffCallback) {

    /**
     * Stable ids let RecyclerView match rows across list changes by id rather than by position.
     */
    init {
        // RecyclerView rejects this call once observers are registered, so it has to run here,
        // before the adapter is attached.
        setHasStableIds(true)
    }

    /**
     * One cache instance is passed to every holder this adapter creates, so all rows share one
     * store of saved state.
     */
    private val stateManager = BaseListAdapter.StateCache()

    /**
     * DiffUtil uses the two checks in order: ids decide whether a row is the same item, then
     * equality decides whether it needs a rebind.
     */
    class CategoryDiffCallback : DiffUtil.ItemCallback<CategoryListItem>() {

        // Uses the items' equals, so any changed field counts as changed content and triggers
        // onBindViewHolder for that row.
        override fun areContentsTheSame(oldItem: CategoryListItem, newItem: CategoryListItem): Boolean {
            return oldItem == newItem
        }

        // Two items with the same id are treated as one row that moved or changed, not as a
        // removal plus an insertion.
        override fun areItemsTheSame(oldItem: CategoryListItem, newItem: CategoryListItem): Boolean {
            return oldItem.id == newItem.id
        }
    }

    companion object {
        /**
         * Kept in the companion object because the superclass constructor call needs it before any
         * instance member exists.
         */
        val diffCallback = CategoryDiffCallback()
    }

    /**
     * Returns the item's own id as the stable id, so ids must be unique across all item subtypes
     * in one list, or DiffUtil and RecyclerView will confuse rows.
     */
    override fun getItemId(position: Int): Long = getCategoryItem(position).id

    /**
     * The layout resource id doubles as the view type, and onCreateViewHolder switches on the same
     * ids. For example, a Spacer item yields list_item_empty, which builds a
     * CategoryGridViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val categoryItem = getCategoryItem(position)
        // The when has no else branch, so adding a CategoryListItem subtype will not compile until
        // it is mapped to a layout here, and that layout also needs a branch in
        // onCreateViewHolder.
        return when (categoryItem) {
            is CategoryListItem.ProductListItem.ProductNormal -> R.layout.list_item_single_product
            is CategoryListItem.ProductListItem.ProductStory -> R.layout.list_item_product_story_grid
            is CategoryListItem.Category -> R.layout.list_item_sub_category
            is CategoryListItem.CategoryTeaser -> R.layout.list_item_category_teaser
            is CategoryListItem.LastMinuteHeader -> R.layout.list_item_last_minute_header
            is CategoryListItem.SellerHeader -> R.layout.list_item_seller_header
            is CategoryListItem.SellerFooter -> R.layout.list_item_seller_footer
            is CategoryListItem.Filter -> R.layout.list_item_filter
            is CategoryListItem.PromotionBanners -> R.layout.list_item_promotion_banners
            is CategoryListItem.Shoppable -> R.layout.list_item_shoppable_banner
            is CategoryListItem.Spacer -> R.layout.list_item_empty
            is CategoryListItem.Messagebox -> R.layout.list_item_message_box
            is CategoryListItem.CategoryLeafHeader -> R.layout.list_item_category_leaf_header
            is CategoryListItem.InfoBox -> R.layout.list_item_info_box
        }
    }

    /**
     * Runs each time a row scrolls onto the screen, before the holder's own attach logic.
     */
    override fun onViewAttachedToWindow(holder: StatefulViewHolder) {
        // Sets the restored flag only if it is currently false, so repeated attach calls leave it
        // true. Bind branches read it through isRestored to decide whether to subscribe straight
        // away.
        holder.restored.compareAndSet(false, true)
        holder.onAttach()
    }

    /**
     * Mirrors the attach callback, so a detached holder is not treated as restored.
     */
    override fun onViewDetachedFromWindow(holder: StatefulViewHolder) {
        // Clears the flag before onDetach runs, so a rebind that happens while the row is off
        // screen skips resubscribing.
        holder.restored.compareAndSet(true, false)
        holder.onDetach()
    }

    /**
     * Each branch casts the item at the position to the subtype that getItemViewType paired with
     * this holder's layout. A holder bound to an item of another subtype would throw
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: StatefulViewHolder, position: Int) {
        when (holder) {
            is ProductPromoViewHolder -> {
                // Product story items use the product_story_grid layout, which onCreateViewHolder
                // builds as a ProductPromoViewHolder.
                val promoItem = getCategoryItem(position) as CategoryListItem.ProductListItem.ProductStory
                val pHolder = holder.productLazy.value
                // On the first bind the holder has no product, so a null id differs from the
                // item's id and the flag is true. Rebinding the same product id gives false and
                // keeps the content already shown.
                val newProduct = pHolder.product?.productId != promoItem.catProdId.productId
                // Always replaces the holder's product: no impression id, the item's list index
                // and the standard promotion type.
                pHolder.product = ProductInfo(promoItem.catProdId.productId, null, promoItem.index, PromotionType.STANDARD)
                pHolder.binding.run {
                    storyWrapper.show()
                    storyBackgroundWrapper.show()
                    // The container lookup may return null, in which case the size change is
                    // skipped.
                    root.findViewById<FrameLayout>(R.id.prodItemContainer)?.run {
                        updateLayoutParams<ViewGroup.LayoutParams> {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            // Fills the parent's width and takes the grid product height from
                            // resources, so promo cells line up with the surrounding grid.
                            height = root.context.resources.getDimensionPixelSize(R.dimen.product_widget_height_grid)
                        }
                    }
                    // A recycled view may still show the previous product. Clearing the current
                    // product and binding nulls empties the view until the new product is loaded.
                    if (newProduct) {
                        pHolder.currentProduct = null
                        productView.bind(null, null, 0, null)
                    }
                }
            }

            is ProductViewHolder -> {
                // Passes the list index, product id, impression id and promotion type straight
                // through to the holder's lazily created binder.
                val posItem = getCategoryItem(position) as CategoryListItem.ProductListItem.ProductNormal
                holder.lazyBinder.value.bindProduct(
                    posItem.index,
                    posItem.catProdId.productId,
                    posItem.impressionId,
                    posItem.promotionType
                )
            }

            is SubCategoryViewHolder -> {
                // Sub-category rows own a nested product list that is filled asynchronously by the
                // holder.
                val catItem = getCategoryItem(position) as CategoryListItem.Category
                // Uses equals, so the nested list is emptied only when a recycled holder gets a
                // different category. Rebinding an equal item keeps the products already loaded.
                if (holder.selectedFilter != null && holder.selectedFilter != catItem) {
                    holder.adapter.submitList(emptyList())
                }
                holder.selectedFilter = catItem
                // Only an attached holder resubscribes here; a holder that is not restored does
                // not resubscribe in this branch.
                if (holder.isRestored) holder.resubscribe()
            }

            is TeaserViewHolder -> {
                // Teaser rows follow the same clear-then-resubscribe steps as sub-category rows.
                val catTeaser = getCategoryItem(position) as CategoryListItem.CategoryTeaser
                // Old teaser products are dropped only when the teaser item differs, which stops
                // one category's products showing under another.
                if (holder.filter != null && holder.filter != catTeaser) {
                    holder.adapter.submitList(emptyList())
                }
                holder.filter = catTeaser
                // Resubscribes only while the holder is marked restored by the attach callback.
                if (holder.isRestored) holder.resubscribe()
            }

            is SellerHeaderViewHolder -> {
                // The item is stored on the holder as well as passed to the bind call, so the
                // holder keeps the last bound header.
                val header = getCategoryItem(position) as CategoryListItem.SellerHeader
                holder.headerComponent = header
                holder.bindHeader(header)
            }

            is SellerFooterViewHolder -> {
                val footer = getCategoryItem(position) as CategoryListItem.SellerFooter
                holder.footerComponent = footer
                holder.bindFooter(footer)
            }

            is LastMinuteHeaderViewHolder -> {
                // The item is kept as pending state, then observed straight away whether or not
                // the holder is attached.
                val lastMinuteHeader = getCategoryItem(position) as CategoryListItem.LastMinuteHeader
                holder.pendingState = lastMinuteHeader
                // Unlike the info box branch, this call does not wait for the restored flag.
                holder.observeState(lastMinuteHeader)
            }

            is FilterViewHolder -> {
                // Filter items go straight to the holder's own bind, which does all the view work.
                holder.bind(getCategoryItem(position) as CategoryListItem.Filter)
            }

            is PromotionBannersViewHolder -> {
                // Stores the banners item on the holder, then binds it.
                val banners = getCategoryItem(position) as CategoryListItem.PromotionBanners
                holder.bannersComponent = banners
                holder.bindBanners(banners)
            }

            is CategoryRowViewHolder -> {
                // Shoppable items use the shoppable_banner layout, which onCreateViewHolder builds
                // as a CategoryRowViewHolder.
                val data = getCategoryItem(position) as CategoryListItem.Shoppable
                val binding = holder.binding
                // The header image loads at icon size into the round icon view.
                binding.roundIcon.loadImageWithDefaults(url = data.headerImage, size = ImageSize.ICON)
                // Bundles the banner's data with the holder's views, the category context type and
                // the holder's click listener, so one object can drive image, video, volume and
                // click handling for the row. The item's numeric id is passed as a string.
                val banner = BoundPromotionBanner(
                    data.id.toString(),
                    null,
                    data.videoUrl,
                    data.imageUrl,
                    data.link,
                    data.title,
                    data.subtitle,
                    data.impressionId,
                    data.buttonLabel,
                    binding.root,
                    binding.bannerImage,
                    binding.bannerTitle,
                    binding.bannerMessage,
                    binding.btnVideoAction,
                    binding.btnVolume,
                    binding.playerView,
                    MonetizationEvent.Context.ContextType.CATEGORY,
                    null,
                    holder.clickListener
                )
                // Hands the banner to the holder's scroll helper.
                holder.scrollHelper.bind(banner)
                // Turns the product ids into sponsored ProductInfo entries that share the banner's
                // impression id. For example, ids [11, 42] become (11, impressionId, 0, SPONSORED)
                // and (42, impressionId, 1, SPONSORED).
                holder.adapter.submitList(
                    data.productIds.mapIndexed { index, proId ->
                        ProductInfo(proId, data.impressionId, index, PromotionType.SPONSORED)
                    }
                )
            }

            is CategoryGridViewHolder -> {
                val binding = holder.binding
                // The click listener is set again on every bind and forwards to the holder's
                // filter listener.
                binding.adjustFilters.setOnClickListener { holder.filterClickListener.onFilterApply() }
                // The adjust-filters button shows only when the holder was created with
                // showFilters set.
                binding.adjustFilters.visibility = if (!holder.shouldShowFilters) View.GONE else View.VISIBLE
                // The image animation runs 666 ms after the bind, on the root view's message
                // queue.
                binding.root.postDelayed({ holder.animateImage() }, 666L)
            }

            is TextViewHolder -> {
                // Leaf header items use a layout whose root is the text view, so the subtitle is
                // rendered from HTML straight into it.
                val catHeader = getCategoryItem(position) as CategoryListItem.CategoryLeafHeader
                (holder.binding.textView as AppCompatTextView).text = catHeader.categorySubTitle.toHtmlSpanned()
            }

            is MessageBoxViewHolder -> {
                val messageBox = getCategoryItem(position) as CategoryListItem.Messagebox
                // Stored and observed straight away, in the same way as the last-minute header.
                holder.pendingState = messageBox
                holder.observeState(messageBox)
            }

            is InfoBoxViewHolder -> {
                // The info box keeps the item as pending state even while detached.
                holder.pendingState = getCategoryItem(position) as CategoryListItem.InfoBox
                // Only observes when the holder is attached and restored; otherwise the pending
                // state is left for the holder to pick up later.
                if (holder.isRestored) holder.observeState(holder.pendingState)
            }
        }
    }


    /**
     * Payloads are ignored, so every partial update from DiffUtil becomes a full rebind through
     * the two-argument method.
     */
    override fun onBindViewHolder(holder: StatefulViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    /**
     * Each branch inflates without attaching to the parent and looks up the child views its
     * binding needs. missingId tracks the id being checked, so the thrown exception names the
     * first missing view. For example, if catProductsList exists but imageBackground does not, the
     * teaser branch throws naming imageBackground.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        return when (viewType) {
            // Logs every creation of a leaf header holder.
            R.layout.list_item_category_leaf_header -> {
                Logger.log("LeafHeaderHolder create")
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_category_leaf_header, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as AppCompatTextView
                // The layout root is the text view, so it fills both the root and the text slots
                // of the binding.
                TextViewHolder(SingleTextBinding(textView, textView, 0), stateManager)
            }

            // All four children are required. The root is cast to ConstraintLayout only after
            // imageBackground is found.
            R.layout.list_item_category_teaser -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_category_teaser, parent, false)
                // Starts at the first required id; each later successful lookup advances it to the
                // next id to be checked.
                var missingId = R.id.catProductsList
                val catProductsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.catProductsList)
                if (catProductsList != null) {
                    missingId = R.id.imageBackground
                    val imageBackground = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageBackground)
                    if (imageBackground != null) {
                        // A root that is not a ConstraintLayout throws ClassCastException here
                        // instead of the missing-view exception.
                        val rootLayout = view as ConstraintLayout
                        missingId = R.id.progress
                        val progress = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.progress)
                        if (progress != null) {
                            missingId = R.id.solidBackground
                            val solidBackground = ViewBindings.findChildViewById<FrameLayout>(view, R.id.solidBackground)
                            if (solidBackground != null) {
                                val binding = CategoryTeaserBinding(
                                    rootLayout, catProductsList, imageBackground, progress, solidBackground
                                )
                                return TeaserViewHolder(
                                    stateManager,
                                    binding,
                                    categoryDataSource,
                                    categoryListener,
                                    categoryListener,
                                    productSource,
                                    abTestPricingVariantSource
                                )
                            }
                        }
                    }
                }
                // Reached only when a required child was not found; getResourceName turns the id
                // into its full resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Spacer items use this layout, which is built as the empty-state grid holder with the
            // showFilters flag.
            R.layout.list_item_empty -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_empty, parent, false)
                var missingId = R.id.adjust_filters
                val adjustFilters = ViewBindings.findChildViewById<MaterialButton>(view, R.id.adjust_filters)
                if (adjustFilters != null) {
                    missingId = R.id.image
                    val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                    if (image != null) {
                        // No missingId is set before this lookup; the else path after the block
                        // sets it to text.
                        val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
                        if (text != null) {
                            val rootLayout = view as ConstraintLayout
                            val binding = EmptyStateBinding(rootLayout, adjustFilters, image, text, 0)
                            return CategoryGridViewHolder(binding, stateManager, categoryListener, showFilters)
                        }
                        // Reached only when text was not found, so the exception names text.
                        missingId = R.id.text
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // The parent passed to onCreateViewHolder is the RecyclerView itself, so the cast
            // holds when this adapter is attached to a RecyclerView. The string "category" is
            // passed to the shared filter holder factory.
            R.layout.list_item_filter -> FilterViewHolder.create(
                parent.context, parent as RecyclerView, stateManager, categoryListener, "category"
            )

            // Nine views are required. backgroundColor, backgroundImage, badge, button and icon
            // set missingId before their lookups; progress and text set it in else branches.
            R.layout.list_item_info_box -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_info_box, parent, false)
                var missingId = R.id.backgroundColor
                val backgroundColor = ViewBindings.findChildViewById<FrameLayout>(view, R.id.backgroundColor)
                if (backgroundColor != null) {
                    missingId = R.id.backgroundImage
                    val backgroundImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backgroundImage)
                    if (backgroundImage != null) {
                        missingId = R.id.badge
                        val badge = ViewBindings.findChildViewById<TextView>(view, R.id.badge)
                        if (badge != null) {
                            missingId = R.id.button
                            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button)
                            if (button != null) {
                                missingId = R.id.icon
                                val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon)
                                if (icon != null) {
                                    // The root must be a MaterialCardView, or the cast throws
                                    // ClassCastException.
                                    val card = view as MaterialCardView
                                    // If progress is missing, control falls through to the else
                                    // branch, which records progress as the missing id.
                                    val progress = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.progress)
                                    if (progress != null) {
                                        val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
                                        if (text != null) {
                                            missingId = R.id.title
                                            val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                            if (title != null) {
                                                val binding = InfoBoxBinding(
                                                    card, backgroundColor, backgroundImage, badge, button, icon,
                                                    progress, text, title
                                                )
                                                return InfoBoxViewHolder(
                                                    binding, stateManager, categoryListener, categoryDataSource
                                                )
                                            }
                                        } else {
                                            // Records text as missing when its lookup fails.
                                            missingId = R.id.text
                                        }
                                    } else {
                                        // Records progress as missing when its lookup fails.
                                        missingId = R.id.progress
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // The only required child is the points list; the root card is cast directly.
            R.layout.list_item_last_minute_header -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_last_minute_header, parent, false)
                val pointsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.pointsList)
                // Names pointsList directly in the exception, since it is the only required child.
                if (pointsList == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.pointsList)
                    )
                }
                val card = view as MaterialCardView
                // The numeric first argument is passed to CardListBinding as given.
                LastMinuteHeaderViewHolder(CardListBinding(1, pointsList, card), stateManager, categoryDataSource)
            }

            // Needs the recycler and the title; the root must be a MaterialCardView.
            R.layout.list_item_message_box -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_message_box, parent, false)
                var missingId = R.id.messageBoxRecycler
                val messageBoxRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.messageBoxRecycler)
                if (messageBoxRecycler != null) {
                    missingId = R.id.messageBoxTitle
                    val messageBoxTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.messageBoxTitle)
                    if (messageBoxTitle != null) {
                        val card = view as MaterialCardView
                        val binding = TitledListBinding(card, messageBoxRecycler, messageBoxTitle, 1)
                        return MessageBoxViewHolder(binding, stateManager, categoryListener, categoryDataSource)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // The two guidelines are only checked for presence and are not kept in the binding.
            // The other views are each cast to their exact type after lookup.
            R.layout.list_item_product_story_grid -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_product_story_grid, parent, false)
                var missingId = R.id.backgroundGuideline
                // A missing guideline stops the chain and leaves missingId on that guideline's id.
                if ((ViewBindings.findChildViewById<Guideline>(view, R.id.backgroundGuideline)) != null) {
                    missingId = R.id.contentGuideline
                    if ((ViewBindings.findChildViewById<Guideline>(view, R.id.contentGuideline)) != null) {
                        val rootLayout = view as ConstraintLayout
                        missingId = R.id.productView
                        // The lookup returns a plain View, which is then cast to the nullable
                        // product view type; a view of another type throws ClassCastException
                        // rather than giving null.
                        val productView = ViewBindings.findChildViewById<View>(view, R.id.productView)
                            as cz.ixlatia.ds.components.product.ProductView?
                        if (productView != null) {
                            missingId = R.id.storyBackground
                            val storyBackground = ViewBindings.findChildViewById<View>(view, R.id.storyBackground)
                                as AppCompatImageView?
                            if (storyBackground != null) {
                                missingId = R.id.storyBackgroundImage
                                val storyBackgroundImage = ViewBindings.findChildViewById<View>(view, R.id.storyBackgroundImage)
                                    as AppCompatImageView?
                                if (storyBackgroundImage != null) {
                                    missingId = R.id.storyBackgroundWrapper
                                    val storyBackgroundWrapper = ViewBindings.findChildViewById<View>(view, R.id.storyBackgroundWrapper)
                                        as MaterialCardView?
                                    if (storyBackgroundWrapper != null) {
                                        missingId = R.id.storyButton
                                        val storyButton = ViewBindings.findChildViewById<View>(view, R.id.storyButton)
                                            as MaterialButton?
                                        if (storyButton != null) {
                                            missingId = R.id.storyIcon
                                            val storyIcon = ViewBindings.findChildViewById<View>(view, R.id.storyIcon)
                                                as AppCompatImageView?
                                            if (storyIcon != null) {
                                                missingId = R.id.storyImage
                                                val storyImage = ViewBindings.findChildViewById<View>(view, R.id.storyImage)
                                                    as AppCompatImageView?
                                                if (storyImage != null) {
                                                    missingId = R.id.storyText
                                                    val storyText = ViewBindings.findChildViewById<View>(view, R.id.storyText)
                                                        as TextView?
                                                    if (storyText != null) {
                                                        missingId = R.id.storyTitle
                                                        val storyTitle = ViewBindings.findChildViewById<View>(view, R.id.storyTitle)
                                                            as TextView?
                                                        if (storyTitle != null) {
                                                            missingId = R.id.storyWrapper
                                                            val storyWrapper = ViewBindings.findChildViewById<View>(view, R.id.storyWrapper)
                                                                as ConstraintLayout?
                                                            if (storyWrapper != null) {
                                                                // The root layout fills both of the first two
                                                                // binding slots.
                                                                val binding = ProductStoryBinding(
                                                                    rootLayout, rootLayout, productView, storyBackground,
                                                                    storyBackgroundImage, storyBackgroundWrapper, storyButton,
                                                                    storyIcon, storyImage, storyText, storyTitle, storyWrapper
                                                                )
                                                                return ProductPromoViewHolder(
                                                                    binding, categoryDataSource, categoryListener, stateManager,
                                                                    productSource, abTestPricingVariantSource
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first view in the chain that was not found.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // SectionsBinding.bind does its own child lookups, so this branch has no missingId
            // chain.
            R.layout.list_item_promotion_banners -> PromotionBannersViewHolder(
                SectionsBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_promotion_banners, parent, false)
                ),
                stateManager, categoryListener, categoryDataSource
            )

            // Throws with the message "rootView" if inflation yields null.
            R.layout.list_item_seller_footer -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_seller_footer, parent, false)
                    ?: throw NullPointerException("rootView")
                // The whole layout is one RecyclerView, used as both root and list in the binding.
                val list = view as RecyclerView
                SellerFooterViewHolder(RecyclerRootBinding(list, list, 1), stateManager, categoryDataSource, categoryListener)
            }

            // The seller image and text are required, and the root must be a MaterialCardView.
            R.layout.list_item_seller_header -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_seller_header, parent, false)
                var missingId = R.id.sellerImage
                val sellerImage = ViewBindings.findChildViewById<ImageView>(view, R.id.sellerImage)
                if (sellerImage != null) {
                    missingId = R.id.sellerText
                    val sellerText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.sellerText)
                    if (sellerText != null) {
                        val card = view as MaterialCardView
                        // The numeric first argument is passed to ImageTextCardBinding as given.
                        val binding = ImageTextCardBinding(4, sellerText, card, sellerImage)
                        return SellerHeaderViewHolder(binding, stateManager, categoryDataSource)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Shoppable banner rows share the adapter's recycled view pool with their nested
            // product list.
            R.layout.list_item_shoppable_banner -> {
                // Throws NullPointerException before inflating if the adapter was built without a
                // pool.
                val pool = recycledViewPool!!
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_shoppable_banner, parent, false)
                var missingId = R.id.bannerImage
                val bannerImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.bannerImage)
                if (bannerImage != null) {
                    missingId = R.id.bannerMessage
                    val bannerMessage = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.bannerMessage)
                    if (bannerMessage != null) {
                        missingId = R.id.bannerTitle
                        val bannerTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.bannerTitle)
                        if (bannerTitle != null) {
                            missingId = R.id.btnVideoAction
                            val btnVideoAction = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnVideoAction)
                            if (btnVideoAction != null) {
                                missingId = R.id.btnVolume
                                val btnVolume = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btnVolume)
                                if (btnVolume != null) {
                                    missingId = R.id.header_container
                                    // The header container, guideline and ivProceed are only
                                    // checked for presence; the binding does not keep them.
                                    if ((ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.header_container)) != null) {
                                        missingId = R.id.horizontalQuarterOfView
                                        if ((ViewBindings.findChildViewById<Guideline>(view, R.id.horizontalQuarterOfView)) != null) {
                                            missingId = R.id.ivProceed
                                            if ((ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivProceed)) != null) {
                                                missingId = R.id.playerView
                                                val playerView = ViewBindings.findChildViewById<PlayerView>(view, R.id.playerView)
                                                if (playerView != null) {
                                                    missingId = R.id.roundIcon
                                                    val roundIcon = ViewBindings.findChildViewById<View>(view, R.id.roundIcon)
                                                        as ShapeableImageView?
                                                    if (roundIcon != null) {
                                                        missingId = R.id.rvProducts
                                                        val rvProducts = ViewBindings.findChildViewById<View>(view, R.id.rvProducts)
                                                            as RecyclerView?
                                                        if (rvProducts != null) {
                                                            // The root must be a MaterialCardView, or the cast
                                                            // throws.
                                                            val card = view as MaterialCardView
                                                            val binding = ShoppableBannerBinding(
                                                                card, bannerImage, bannerMessage, bannerTitle, btnVideoAction,
                                                                btnVolume, playerView, roundIcon, rvProducts
                                                            )
                                                            // Receives the pool, so its nested product list can
                                                            // draw views from it.
                                                            return CategoryRowViewHolder(
                                                                binding, stateManager, categoryDataSource, categoryListener,
                                                                productSource, abTestPricingVariantSource, pool
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Product rows are created by the holder's own factory; the parent is cast to
            // RecyclerView for it.
            R.layout.list_item_single_product -> ProductViewHolder.Factory.create(
                parent.context, parent as RecyclerView,
                categoryDataSource, categoryListener, stateManager,
                abTestPricingVariantSource,
                productSource
            )

            // Needs nine children plus the root layout. catProductsList and progress set missingId
            // only when they are found to be missing.
            R.layout.list_item_sub_category -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_sub_category, parent, false)
                var missingId = R.id.catHeaderBarrier
                val catHeaderBarrier = ViewBindings.findChildViewById<Barrier>(view, R.id.catHeaderBarrier)
                if (catHeaderBarrier != null) {
                    missingId = R.id.catHeaderContainer
                    val catHeaderContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.catHeaderContainer)
                    if (catHeaderContainer != null) {
                        missingId = R.id.catName
                        val catName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.catName)
                        if (catName != null) {
                            // No missingId is set before this lookup; the else branch below sets
                            // it to catProductsList.
                            val catProductsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.catProductsList)
                            if (catProductsList != null) {
                                missingId = R.id.catShowSubCat
                                val catShowSubCat = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.catShowSubCat)
                                if (catShowSubCat != null) {
                                    missingId = R.id.catSubtitle
                                    val catSubtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.catSubtitle)
                                    if (catSubtitle != null) {
                                        missingId = R.id.headerImageWrapper
                                        val headerImageWrapper = ViewBindings.findChildViewById<View>(view, R.id.headerImageWrapper)
                                            as ConstraintLayout?
                                        if (headerImageWrapper != null) {
                                            missingId = R.id.imageBarrier
                                            val imageBarrier = ViewBindings.findChildViewById<Barrier>(view, R.id.imageBarrier)
                                            if (imageBarrier != null) {
                                                val rootLayout = view as ConstraintLayout
                                                // Found through a plain View lookup and cast to the
                                                // progress indicator type.
                                                val progress = ViewBindings.findChildViewById<View>(view, R.id.progress)
                                                    as CircularProgressIndicator?
                                                if (progress != null) {
                                                    val binding = SubCategoryBinding(
                                                        rootLayout, catHeaderBarrier, catHeaderContainer, catName,
                                                        catProductsList, catShowSubCat, catSubtitle, headerImageWrapper,
                                                        imageBarrier, rootLayout, progress
                                                    )
                                                    return SubCategoryViewHolder(
                                                        stateManager, binding, categoryDataSource, categoryListener,
                                                        productSource, abTestPricingVariantSource
                                                    )
                                                }
                                                // Reached when progress was not found, so it becomes
                                                // the id reported.
                                                missingId = R.id.progress
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Reached when catProductsList was not found, so it becomes the id
                                // reported.
                                missingId = R.id.catProductsList
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // Every view type that getItemViewType returns has a branch above, so this runs
                // only for ids that come from somewhere else.
                throw RuntimeException("Unsupported item type")
            }
        }
    }

    /**
     * Calls ListAdapter's getItem on the current list, so a position outside that list throws
     * IndexOutOfBoundsException.
     */
    fun getCategoryItem(position: Int): CategoryListItem = getItem(position)
}

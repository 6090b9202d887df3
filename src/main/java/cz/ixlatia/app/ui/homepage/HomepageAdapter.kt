/*
 * Renders the homepage as one RecyclerView list whose items are HomepageState subtypes, each
 * mapped to its own layout and view holder. getItemViewType returns a layout resource ID as the
 * view type, onCreateViewHolder inflates the holder for that same ID, and onBindViewHolder casts
 * the holder to the class matching the item's subtype. Most holders own or create a nested adapter
 * for a horizontal row and push the state's list into it with submitList, while user actions go to
 * the shared HomepageView listener. DiffUtil uses isSameAs for identity and equality for content,
 * so ListAdapter rebinds only rows whose state changed. Attaching a holder to the window refreshes
 * announcement indicators and reports premium banner views.
 */
package cz.ixlatia.app.ui.homepage

import android.content.Context
import cz.ixlatia.common.inflateChip
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.PageSection
import app.analytics.PlacementType
import app.homepage.AbTestPricingVariantSource
import app.homepage.ProductStoryAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sezamo.app.R
import cz.ixlatia.app.ui.components.rate.RateView
import cz.ixlatia.common.ClickListenerHolder
import xl.RateGrade
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.getColor
import cz.ixlatia.common.context
import cz.ixlatia.common.hideView
import cz.ixlatia.common.hideViews
import cz.ixlatia.common.loadImage
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.setTextOrHide
import cz.ixlatia.common.setVisible
import cz.ixlatia.common.show
import cz.ixlatia.domain.model.chef.ChefRecipeAttribute
import cz.ixlatia.domain.model.homepage.HomepageComponent
import cz.ixlatia.domain.model.homepage.HomepageComponentType
import cz.ixlatia.domain.model.homepage.HomepageProductCategory
import cz.ixlatia.domain.model.homepage.UserPreferencesType
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import premium.benefits.PremiumBenefitAdapter
import databinding.ListItemHomepageProductCategoriesBinding
import viewbinding.ChefBinding
import databinding.ListItemHomepageClubsBinding
import databinding.ListItemHomepageAnnouncementBinding
import viewbinding.LoadingBinding
import viewbinding.OrderRateBinding
import databinding.ListItemHomepagePremiumBinding
import viewbinding.ProductsSliderBinding
import databinding.ListItemHomepageUserPreferencesSingleBinding
import databinding.ListItemHomepageUserPreferencesBinding
import app.ui.binding4.SectionsBinding
import app.ui.binding4.TopNavigationSectionBinding

/**
 * Holders are inner classes so they can reach the listener and the pricing variant source passed
 * here; every nested adapter shares that one listener.
 */
class HomepageAdapter(
    val listener: HomepageView,
    private val abTestPricingVariantSource: AbTestPricingVariantSource,
) : ListAdapter<HomepageState, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Snap helpers are attached in init because holders are reused across binds, and attaching a
     * new LinearSnapHelper to a RecyclerView that already has a fling listener throws
     * IllegalStateException.
     */
    inner class AnnouncementViewHolder(val x: ListItemHomepageAnnouncementBinding) : RecyclerView.ViewHolder(x.root) {
        init {
            LinearSnapHelper().attachToRecyclerView(x.recycler)
        }

        /**
         * One listener instance per holder, so bind can remove and re-add the same object and
         * never leaves more than one registered on the recycler.
         */
        val idleScrollListener = IdleScrollListener(this)

        /**
         * Reads the first fully visible announcement from the Flexbox layout manager; before bind
         * has set that manager the safe cast yields null and nothing happens. When no item is
         * fully visible the position is -1, and that value is compared and passed on like any
         * other.
         */
        fun updateIndicator() {
            with(x) {
                val layoutManager = recycler.layoutManager as? FlexboxLayoutManager
                layoutManager?.let {
                    val i = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // The selection is written only when it differs from the current one.
                    if (indicator.selection != i) {
                        indicator.selection = i
                    }
                }
            }
        }
    }

    /**
     * Attaches the snap helper once in init; bind swaps in a fresh BannerAdapter each time but
     * leaves this helper in place.
     */
    inner class BannersViewHolder(val x: TopNavigationSectionBinding) : RecyclerView.ViewHolder(x.root) {
        init {
            LinearSnapHelper().attachToRecyclerView(x.items)
        }
    }

    inner class ProductsSliderViewHolder(val x: ProductsSliderBinding) : RecyclerView.ViewHolder(x.root) {
        /**
         * Created once per holder and reused for every bind; the listener fills both of its first
         * two roles and the third argument is left null.
         */
        val productsAdapter = ProductStoryAdapter(
            listener,
            listener,
            null,
            abTestPricingVariantSource,
        )

        /**
         * The divider is added once here; adding it in bind would stack another decoration on each
         * rebind and widen the spacing every time.
         */
        init {
            x.recycler.addItemDecoration(
                DividerDecoration(
                    context,
                    0,
                    R.dimen.ds_recycler_item_spacing_4dp,
                    R.color.products_divider_color,
                ),
            )
        }

        /**
         * Resets and refills every view of the row from the state, since a recycled holder still
         * shows the previous slider's chips, colours and visibility.
         */
        fun bind(data: HomepageState.ProductsSliderState) {
            androidx.compose.animation.core.h_2.i("product-$bindingAdapterPosition")

            // Old chips are cleared first; otherwise each rebind would append a second set of
            // category chips.
            x.chipAttributes.removeAllViews()
            // The background image is loaded at detail size and shown only when imagePath is
            // non-null; a null path hides the view.
            data.imagePath?.let {
                x.background.loadImageWithDefaults(it, size = ImageSize.DETAIL)
                x.background.show()
            } ?: x.background.hideView()

            // hasImage picks the palette: over an image the card, title and see-more text are
            // white with a white chevron, and without one the card is grey, the title uses the
            // primary text colour and see-more uses the accent colour.
            val hasImage = data.hasImage
            if (hasImage) {
                x.seeMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_chevron_right_white,
                    0,
                )
                x.cardAdditionalInfo.setCardBackgroundColor(getColor(R.color.white))
                x.title.setTextColor(getColor(R.color.white))
                x.seeMore.setTextColor(getColor(R.color.white))
            } else {
                x.cardAdditionalInfo.setCardBackgroundColor(getColor(R.color.ds_grey_20))
                x.title.setTextColor(getColor(R.color.textColorPrimary))
                x.seeMore.apply {
                    setTextColor(getColor(R.color.colorAccent))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_chevron_right_colored,
                        0,
                    )
                }
            }

            // Holds a layout resource ID, not an inflater, chosen by the same hasImage flag so
            // chips match the background.
            val inflater = if (hasImage) {
                R.layout.include_chip_homepage_on_background
            } else {
                R.layout.include_chip_homepage_on_white
            }

            // Each category becomes one chip whose click passes that category's link and title to
            // listener.showPair.
            data.categories.forEach { category: HomepageProductCategory ->
                x.chipAttributes.inflateChip(inflater).apply {
                    text = category.title
                    setOnClickListener { listener.showPair(category.link, category.title) }
                }
            }
            x.title.setTextOrHide(data.title)
            // See-more is hidden when appUrl is null or empty; the click handler is set in either
            // case and forwards appUrl as it stands.
            x.seeMore.setVisible(!data.appUrl.isNullOrEmpty())
            x.seeMore.setOnClickListener { listener.onStringAction(data.appUrl) }

            // The list is submitted and the holder's single adapter is then assigned, so the row
            // reuses one ProductStoryAdapter across binds.
            productsAdapter.submitList(data.productsInfo)
            x.recycler.adapter = productsAdapter

            // The info card shows only for non-empty additionalInfo, whose text is parsed as HTML;
            // a null value leaves the text null.
            x.cardAdditionalInfo.setVisible(!(data.additionalInfo.isNullOrEmpty()))
            x.textAdditionalInfo.text = data.additionalInfo?.parseAsHtml()
        }
    }

    /**
     * Trade banners use this holder, with a snap helper attached once for its horizontal list.
     */
    inner class PromotionBannersViewHolder(val x: SectionsBinding) : RecyclerView.ViewHolder(x.root) {
        init {
            LinearSnapHelper().attachToRecyclerView(x.sectionsList)
        }

        /**
         * The adapter is built on the first read of value during bind and then reused for later
         * binds of this holder, tagged with the homepage monetization context.
         */
        val adapterLazy = lazy {
            PromotionBannerAdapter(MonetizationEvent.Context.ContextType.HOMEPAGE, listener)
        }
    }

    /**
     * Binds the order rating card; every handler it sets captures the order data of the current
     * bind.
     */
    inner class OrderRateViewHolder(val x: OrderRateBinding) : RecyclerView.ViewHolder(x.root) {
        fun bind(data: HomepageState.OrderRatingState) = with(x) {
            // A new RateGradeListener is set on each bind so rating changes refer to the order now
            // shown, not to one bound earlier into this holder.
            orderRateView.setOnChangeListener(RateGradeListener(this@HomepageAdapter, x, data))
            // The complaint button and the bottom spacer are mutually exclusive: an active claim
            // shows the button and hides the spacer, otherwise the spacer takes its place.
            btnOrderRateComplaint.visibility = if (data.orderRatingData.claimActive) View.VISIBLE else View.GONE
            viewBottomSpace.visibility = if (!data.orderRatingData.claimActive) View.VISIBLE else View.GONE
            btnOrderRateComplaint.setOnClickListener(
                ClickListenerHolder {
                    // The complaint button hands the order ID to showItem, while the close control
                    // hands the same ID to onItemClick.
                    listener.showItem(data.orderRatingData.orderId)
                },
            )
            orderRateClose.setOnClickListener(
                ClickListenerHolder {
                    listener.onItemClick(data.orderRatingData.orderId)
                },
            )
            txtOrderRateSubHeader.text = data.orderRatingData.announcementText
        }
    }

    /**
     * Binds the chef inspiration row: a chip per recipe attribute plus a nested recipe list.
     */
    inner class ChefViewHolder(val x: ChefBinding) : RecyclerView.ViewHolder(x.root) {
        /**
         * Slug that marks the chip for the user's own recipes, which gets different text and a
         * different action.
         */
        private val recipesTag = "my-recipes"
        /**
         * Created once per holder and reused; bind submits new recipes to it instead of creating a
         * new adapter.
         */
        private val categoryAdapter: ChefRecipeAdapter = ChefRecipeAdapter(listener)

        init {
            x.recycler.addItemDecoration(
                DividerDecoration(
                    context,
                    0,
                    R.dimen.ds_recycler_item_spacing_8dp,
                    R.color.products_divider_color,
                ),
            )
        }

        fun bind(data: HomepageState.ChefState) = with(x) {
            // Cleared first so a recycled holder does not keep the previous row's chips.
            chipAttributes.removeAllViews()
            data.categories.forEach { attribute: ChefRecipeAttribute ->
                chipAttributes.inflateChip(R.layout.include_chip_homepage_on_white).apply {
                    // The my-recipes chip opens the full listing like see-more and gets a fixed
                    // symbol before its name; every other chip passes its slug to onSectionAction.
                    if (attribute.slug == recipesTag) {
                        setOnClickListener {
                            listener.onShowAll()
                        }
                        text = "\uD83D\uDC9B ${attribute.name}"
                    } else {
                        text = attribute.name
                        setOnClickListener {
                            listener.onSectionAction(attribute.slug)
                        }
                    }
                }
            }

            categoryAdapter.submitList(data.recipes)

            recycler.run {
                adapter = categoryAdapter
            }

            seeMore.setOnClickListener {
                listener.onShowAll()
            }
        }
    }

    /**
     * The clubs row reuses one ClubAdapter per holder, assigning it to the recycler before
     * submitting the clubs list.
     */
    inner class ClubsViewHolder(val x: ListItemHomepageClubsBinding) : RecyclerView.ViewHolder(x.root) {
        private val clubsAdapter: ClubAdapter = ClubAdapter(listener)

        fun bind(data: HomepageState.ClubsState) {
            x.recycler.adapter = clubsAdapter
            clubsAdapter.submitList(data.clubs)
        }
    }

    inner class LoadingViewHolder(val x: LoadingBinding) : RecyclerView.ViewHolder(x.root) {
        /**
         * Binding a placeholder first hands its component to listener.showComponent, then shows
         * the skeleton shaped like that component.
         */
        fun bind(component: HomepageComponent) {
            listener.showComponent(component)

            with(x) {
                // Every skeleton is hidden first because a recycled holder may still show the one
                // from a different component type.
                shimmerFrame.children.toList().hideViews()
                // Only the skeleton matching the loading component stays visible
                when (component.componentType) {
                    HomepageComponentType.BANNER -> shimmerBanners.root.show()
                    HomepageComponentType.TRADE_BANNER -> shimmerBanners.root.show()
                    HomepageComponentType.PRODUCTS_SLIDER -> shimmerProducts.root.show()
                    HomepageComponentType.ANNOUNCEMENT -> shimmerGeneralTall.root.show()
                    HomepageComponentType.PREMIUM -> shimmerGeneralSmall.root.show()
                    HomepageComponentType.CHEF_INSPIRATION -> shimmerProducts.root.show()
                    // Order rating has no skeleton, so all of them stay hidden and the row shows
                    // nothing.
                    HomepageComponentType.ORDER_RATING -> Unit
                    HomepageComponentType.PRODUCT_CATEGORIES -> shimmerCategories.root.show()
                    HomepageComponentType.USER_PREFERENCES -> shimmerGeneralSmall.root.show()
                    HomepageComponentType.PREFERRED_PRODUCTS -> shimmerProducts.root.show()
                    else -> shimmerGeneralSmall.root.show()
                }
            }
        }
    }

    /**
     * Keeps the premium row's nested benefits adapter and its expanded flag, which
     * ExpandToggleListener works with through this holder.
     */
    inner class PremiumViewHolder(val x: ListItemHomepagePremiumBinding) : RecyclerView.ViewHolder(x.root) {
        /** The binding under the name the expand toggle reads. */
        val binding: ListItemHomepagePremiumBinding get() = x
        val itemHelper = PremiumBenefitAdapter()
        /**
         * Reset to false on every bind, so a recycled holder always starts collapsed.
         */
        var expanded: Boolean = false
    }

    /**
     * Stateless, so one instance in the companion serves every adapter.
     */
    private class DiffCallback : DiffUtil.ItemCallback<HomepageState>() {
        override fun areItemsTheSame(oldItem: HomepageState, newItem: HomepageState): Boolean {
            // Identity is decided by the state's own isSameAs, which lets DiffUtil animate moves
            // and updates instead of remove plus insert.
            return oldItem.isSameAs(newItem)
        }

        override fun areContentsTheSame(oldItem: HomepageState, newItem: HomepageState): Boolean {
            // Content uses equals, so any field difference between old and new state rebinds the
            // row.
            return oldItem == newItem
        }
    }

    /**
     * Binds the product categories row through one TopNavAdapter per holder, along with the row
     * title.
     */
    inner class ProductCategoriesViewHolder(val x: ListItemHomepageProductCategoriesBinding) : RecyclerView.ViewHolder(x.root) {
        private val productCategoriesAdapter = TopNavAdapter(listener)

        fun bind(data: HomepageState.ProductCategoriesState) = with(x) {
            recycler.adapter = productCategoriesAdapter
            productCategoriesAdapter.submitList(data.categories)
            title.text = data.title
        }
    }

    inner class UserPreferencesViewHolder(val x: ListItemHomepageUserPreferencesBinding) : RecyclerView.ViewHolder(x.root) {

        /**
         * Slows smooth scrolling: time per pixel is 120 / densityDpi ms, so at 480 dpi it is 0.25
         * ms and 1000 px take about 250 ms, about 4.8 times the platform default of 25 /
         * densityDpi. Null display metrics fall back to the default speed.
         */
        private inner class UserPreferencesSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
            private val scrollSpeedFactor = 120

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                val densityDpi = displayMetrics?.densityDpi?.toFloat() ?: return super.calculateSpeedPerPixel(displayMetrics)
                return scrollSpeedFactor / densityDpi
            }

            /**
             * SNAP_TO_START aligns the target item's start edge with the list's start edge, so the
             * first unfilled preference ends up at the left.
             */
            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        /**
         * One adapter per holder, reused across binds.
         */
        val preferencesAdapter: UserPreferencesAdapter = UserPreferencesAdapter(listener)
        private val smoothScroller: UserPreferencesSmoothScroller

        init {
            LinearSnapHelper().attachToRecyclerView(x.custProfileSetupSection)
            // Each bind starts its smooth scroll with a new scroller instance.
            smoothScroller = UserPreferencesSmoothScroller(this.context)
        }

        /**
         * Binds the preference row and then scrolls it to the first preference not yet filled,
         * giving the adapter the state's type along with the list.
         */
        fun bind(data: HomepageState.UserPreferencesState) = with(x) {
            custProfileSetupSection.apply {
                adapter = preferencesAdapter
                preferencesAdapter.selectedType = data.type
                preferencesAdapter.submitList(data.preferences)

                // indexOfFirst gives -1 when every preference is filled or the list is empty, and
                // then no scroll starts. For filled values true, true, false it returns 2, and
                // item 2 scrolls to the start.
                val firstUnfilledItemPosition = data.preferences.indexOfFirst { !it.filled }

                if (firstUnfilledItemPosition != -1) {
                    val scroller = UserPreferencesSmoothScroller(context)
                    scroller.targetPosition = firstUnfilledItemPosition
                    // With no layout manager on the recycler the safe call skips the scroll.
                    layoutManager?.startSmoothScroll(scroller)
                }
            }
        }
    }

    /**
     * Used only for the OVERLAY preference type, showing a fixed title and image instead of the
     * scrolling list.
     */
    inner class UserPreferencesSingleViewHolder(val x: ListItemHomepageUserPreferencesSingleBinding) : RecyclerView.ViewHolder(x.root) {
        fun bind(data: HomepageState.UserPreferencesState) =
            with(x.preferenceItem) {
                titleText.setText(R.string.homepage_preferences_setTaste)
                extraView.setImageResource(R.drawable.img_house_with_garden)
                // The expand button reports the prompt as skipped rather than expanding anything.
                expandButton.setOnClickListener { listener.onPreferencesSkipped() }

                // Passes whether at least one preference is filled to setAllClickable.
                setAllClickable(data.preferences.any { it.filled })
            }
    }

    /**
     * The layout resource ID doubles as the view type, and onCreateViewHolder must switch on the
     * same IDs. Trade banners map to the promotion banners layout, and preference states split on
     * OVERLAY. With no else branch, a new HomepageState subtype does not compile until it is
     * mapped here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is HomepageState.AnnouncementState -> R.layout.list_item_homepage_announcement
        is HomepageState.BannersState -> R.layout.list_item_homepage_banners
        is HomepageState.TradeBannersState -> R.layout.list_item_promotion_banners
        is HomepageState.ProductsSliderState -> R.layout.list_item_homepage_products_slider
        is HomepageState.ChefState -> R.layout.list_item_homepage_chef
        is HomepageState.LoadingState -> R.layout.list_item_homepage_loading
        is HomepageState.PremiumState -> R.layout.list_item_homepage_premium
        is HomepageState.OrderRatingState -> R.layout.list_item_homepage_order_rate
        is HomepageState.ClubsState -> R.layout.list_item_homepage_clubs
        is HomepageState.ProductCategoriesState -> R.layout.list_item_homepage_product_categories
        is HomepageState.UserPreferencesState -> {
            // Must agree with the OVERLAY check in onBindViewHolder, or the cast there fails with
            // ClassCastException.
            if ((getItem(position) as HomepageState.UserPreferencesState).type == UserPreferencesType.OVERLAY) {
                R.layout.list_item_homepage_user_preferences_single
            } else {
                R.layout.list_item_homepage_user_preferences
            }
        }
    }

    /**
     * Inflates with attachToRoot false, as RecyclerView adds the view itself; premium uses its
     * binding's inflate and the rest inflate and then bind. An unknown view type throws
     * IllegalStateException through error.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_promotion_banners -> PromotionBannersViewHolder(
                SectionsBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_promotion_banners, parent, false),
                ),
            )
            R.layout.list_item_homepage_banners -> BannersViewHolder(
                TopNavigationSectionBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_homepage_banners, parent, false),
                ),
            )
            R.layout.list_item_homepage_announcement -> AnnouncementViewHolder(
                ListItemHomepageAnnouncementBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_homepage_announcement, parent, false),
                ),
            )
            R.layout.list_item_homepage_products_slider -> ProductsSliderViewHolder(
                ProductsSliderBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_homepage_products_slider, parent, false),
                ),
            )
            R.layout.list_item_homepage_chef -> ChefViewHolder(
                ChefBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_homepage_chef, parent, false),
                ),
            )
            R.layout.list_item_homepage_loading -> LoadingViewHolder(
                LoadingBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_homepage_loading, parent, false),
                ),
            )
            R.layout.list_item_homepage_premium -> PremiumViewHolder(
                ListItemHomepagePremiumBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            R.layout.list_item_homepage_order_rate -> {
                OrderRateViewHolder(
                    OrderRateBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_homepage_order_rate, parent, false),
                    ),
                )
            }
            R.layout.list_item_homepage_clubs -> ClubsViewHolder(
                ListItemHomepageClubsBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_homepage_clubs, parent, false),
                ),
            )
            R.layout.list_item_homepage_product_categories -> ProductCategoriesViewHolder(
                ListItemHomepageProductCategoriesBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_homepage_product_categories, parent, false),
                ),
            )
            R.layout.list_item_homepage_user_preferences -> UserPreferencesViewHolder(
                ListItemHomepageUserPreferencesBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_homepage_user_preferences, parent, false),
                ),
            )
            R.layout.list_item_homepage_user_preferences_single -> UserPreferencesSingleViewHolder(
                ListItemHomepageUserPreferencesSingleBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_homepage_user_preferences_single, parent, false),
                ),
            )
            else -> error("Not implemented, cannot create view holder for view type $viewType")
        }
    }

    /**
     * Dispatches on the item's subtype and casts the holder to the class getItemViewType chose for
     * it; if the two mappings disagree the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItem(position)) {
            is HomepageState.AnnouncementState -> {
                with(holder as AnnouncementViewHolder) {
                    val data = getItem(position) as HomepageState.AnnouncementState

                    // A new layout manager is set on each bind: one announcement is centred, while
                    // two or more start at the left edge.
                    x.recycler.layoutManager = FlexboxLayoutManager(holder.context).apply {
                        justifyContent = if (data.announcements.size == 1) {
                            JustifyContent.CENTER
                        } else {
                            JustifyContent.FLEX_START
                        }
                    }

                    // A new AnnouncementAdapter is created on every bind, unlike the rows that
                    // reuse one adapter per holder.
                    x.recycler.adapter = AnnouncementAdapter(listener).apply {
                        submitList(data.announcements)
                    }
                    // The page indicator has one dot per announcement and is shown only when there
                    // are at least two.
                    x.indicator.apply {
                        count = data.announcements.size
                        setVisible(data.announcements.size > 1)
                    }
                    // Removing before adding keeps exactly one registration of the holder's scroll
                    // listener across rebinds.
                    x.recycler.removeOnScrollListener(idleScrollListener)
                    x.recycler.addOnScrollListener(idleScrollListener)
                }
            }

            is HomepageState.BannersState -> {
                with(holder as BannersViewHolder) {
                    val data = getItem(position) as HomepageState.BannersState

                    // Banners also get a new BannerAdapter on each bind.
                    x.items.adapter = BannerAdapter(listener).apply {
                        submitList(data.banners)
                    }
                }
            }
            is HomepageState.TradeBannersState -> {
                with(holder as PromotionBannersViewHolder) {
                    val data = getItem(position) as HomepageState.TradeBannersState

                    // The lazily built adapter is reused, so only the submitted banner list
                    // changes between binds.
                    x.sectionsList.adapter = adapterLazy.value.apply {
                        submitList(data.banners)
                    }
                }
            }
            is HomepageState.ProductsSliderState -> {
                with(holder as ProductsSliderViewHolder) {
                    val data = getItem(position) as HomepageState.ProductsSliderState
                    holder.bind(data)
                }
            }
            is HomepageState.ChefState -> {
                with(holder as ChefViewHolder) {
                    val data = getItem(position) as HomepageState.ChefState
                    holder.bind(data)
                }
            }
            is HomepageState.LoadingState -> {
                with(holder as LoadingViewHolder) {
                    val data = getItem(position) as HomepageState.LoadingState
                    holder.bind(data.homepageComponent)
                }
            }
            is HomepageState.PremiumState -> {
                with(holder as PremiumViewHolder) {
                    val data = getItem(position) as HomepageState.PremiumState

                    // The benefits list gets a fresh LinearLayoutManager and the holder's adapter
                    // on each bind.
                    x.recyclerView.layoutManager = LinearLayoutManager(holder.context)
                    x.recyclerView.adapter = itemHelper
                    x.recyclerView.show()
                    x.bannerTitle.text = data.premiumBanner.title
                    x.bannerMessage.text = data.premiumBanner.message
                    loadImage(x.image, data.premiumBanner.icon, ImageSize.ICON)
                    x.bannerButton.run {
                        text = data.premiumBanner.buttonText
                        show()
                        setOnClickListener {
                            // The banner button calls onSectionRefresh on the listener.
                            listener.onSectionRefresh()
                        }
                    }
                    // The toggle receives the holder so it can reach the binding and the expanded
                    // flag; the lines after it put the row into the collapsed state.
                    x.expandButtonIcon.setOnClickListener(ExpandToggleListener(this))
                    x.recyclerView.hideView()
                    expanded = false
                    x.expandButtonBackground.show()
                    x.expandButtonIcon.show()
                    itemHelper?.submitList(data.premiumBanner.benefits)
                }
            }
            is HomepageState.OrderRatingState -> with(holder as OrderRateViewHolder) {
                holder.bind(getItem(position) as HomepageState.OrderRatingState)
            }
            is HomepageState.ClubsState -> {
                with(holder as ClubsViewHolder) {
                    val data = getItem(position) as HomepageState.ClubsState

                    holder.bind(data)
                }
            }
            is HomepageState.ProductCategoriesState -> {
                with(holder as ProductCategoriesViewHolder) {
                    val data = getItem(position) as HomepageState.ProductCategoriesState
                    holder.bind(data)
                }
            }
            is HomepageState.UserPreferencesState -> {
                val data = getItem(position) as HomepageState.UserPreferencesState

                // Non-overlay types go to the scrolling holder and OVERLAY to the single one,
                // matching the split in getItemViewType.
                if (data.type != UserPreferencesType.OVERLAY) {
                    with(holder as UserPreferencesViewHolder) {
                        holder.bind(data)
                    }
                } else {
                    with(holder as UserPreferencesSingleViewHolder) {
                        holder.bind(data)
                    }
                }
            }
        }
    }

    /**
     * Runs every time a holder's view is attached, including when it scrolls back into view, so
     * premium banner tracking fires on each attach and the announcement indicator is refreshed
     * from the current scroll position.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AnnouncementViewHolder) {
            holder.updateIndicator()
        }
        if (holder is PremiumViewHolder) {
            AnalyticsTracker.trackPremiumBannerView(PageSection.HOMEPAGE, PlacementType.COMMON)
        }
    }

    companion object {
        /**
         * One shared callback instance, passed to ListAdapter by every HomepageAdapter.
         */
        private val DIFF_CALLBACK = DiffCallback()
    }
}

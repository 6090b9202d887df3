/*
 * Shows the cart as one RecyclerView list of sealed CartItem rows, choosing a layout for each row
 * type and filling it from the item. Each item class maps to a view type, which is a layout
 * resource id or one of two upsell constants. onCreateViewHolder inflates the layout and wires the
 * binding by hand, and onBindViewHolder sends each item to an extension bind function for its
 * holder type. User actions go back through CartListener, and the upsell state and animation
 * events kept in this adapter are passed to the upsell holders at bind time. Attaching and
 * detaching a row toggles the holder's pending flag, which decides whether the product bind starts
 * stock observation itself.
 */
package cz.ixlatia.app.ui.cart.adapter

import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart.items.BannerType
import app.cart.items.CartItem
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import app.checkout.model.ConflictType
import cz.ixlatia.app.ui.cart.CartItemListener
import cz.ixlatia.app.ui.utils.ConflictMessageBinder
import cz.ixlatia.app.user.cart.CartItem.CartItemReview2
import cz.ixlatia.app.user.cart.UserMessage
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.capitalize
import cz.ixlatia.common.context
import cz.ixlatia.common.getColor
import cz.ixlatia.common.getColorStateList
import cz.ixlatia.common.getStringForHolder as getString
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.setTextOrHide
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.ds.components.pricetext.PriceTextView
import app.ui.binding4.BannersBinding
import databinding.ComponentOrderInfoBorderBinding
import databinding.ListItemCartCategoryBinding
import databinding.ListItemCartCategorySamplesBinding
import databinding.ListItemCartProductBinding
import databinding.ListItemCartSampleBinding
import databinding.ListItemConflictBinding
import databinding.SaleBadgeBinding
import layouts.ListItemCartLoadingBinding
import spans.PrimaryBoldSpan
import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The three providers are only handed on to holders. upsellProductSource goes to the upsell
 * sections and the conflict list. productPricesSource and productTooltipSource go to the product
 * rows and the conflict list.
 */
class CartAdapter(
    private val listener: CartListener,
    private val upsellProductSource: UpsellProvider,
    private val productPricesSource: StockProvider,
    private val productTooltipSource: StockFlowProvider
) : ListAdapter<CartItem, CartViewHolder>(DIFF_CALLBACK) {

    /**
     * Passed as-is to the upper section holder on every bind of the upper upsell row. When it is
     * null, null is passed on.
     */
    var upperUpsellState: ConsumableEvent<Parcelable>? = null
    /**
     * Same as the upper state, but passed only when the lower upsell row binds.
     */
    var lowerUpsellState: ConsumableEvent<Parcelable>? = null

    /**
     * Must be assigned before any upper upsell row binds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var animateUpperUpsell: ConsumableEvent<Boolean>
    /**
     * Must be assigned before a lower upsell row binds, for the same reason as the upper flag.
     */
    lateinit var animateLowerUpsell: ConsumableEvent<Boolean>

    /**
     * Extends CartItemListener, so methods used here but not declared here, such as
     * onQuantityChanged, come from that parent interface.
     */
    interface CartListener : CartItemListener {
        fun onProductTap(item: CartItem.ProductItem)
        fun onSimilarProductsClick(item: CartItem.ProductItem)
        fun onProductRemove(item: CartItem.ProductItem)
        fun onProductKeep(item: CartItem.ProductItem)
        fun onProductQuantityChange(item: CartItem.ProductItem, updateSource: CartSource.Cart)
        fun onRemoveAll()
        fun showMessage(message: String)
        fun onSampleRemove(sample: CartItemReview2)
        fun onConflictAction(bannerType: BannerType)
    }

    /**
     * The when has no else branch, so it must cover every CartItem subtype; adding a new subtype
     * stops compilation here until it gets a view type. Most rows use their layout id as the type,
     * so onCreateViewHolder can inflate that id directly.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is CartItem.UpperUpsellItem -> VIEW_TYPE_UPSELL_UPPER
            is CartItem.LowerUpsellItem -> VIEW_TYPE_UPSELL_LOWER
            is CartItem.ConflictItem -> R.layout.list_item_conflict
            is CartItem.CategoryItem -> R.layout.list_item_cart_category
            is CartItem.ProductItem -> R.layout.list_item_cart_product
            is CartItem.SampleItem -> R.layout.list_item_cart_sample
            is CartItem.SamplesHeaderItem -> R.layout.list_item_cart_category_samples
            is CartItem.FooterItem -> R.layout.list_item_cart_loading
            is CartItem.MessageItem -> R.layout.component_order_info_border
            is CartItem.BannerItem -> R.layout.component_cart_banner
        }
    }

    /**
     * Each branch builds its binding from explicit child lookups and throws if a required child is
     * missing. So a layout that lacks a view fails at creation, not later at bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        return when (viewType) {
            // Both upsell sections come from the same factory, and only the final argument
            // differs: 1 for the upper section and 2 for the lower.
            VIEW_TYPE_UPSELL_UPPER -> UpsellSectionViewHolder.UpsellSectionFactory.inflate(parent, upsellProductSource, listener, 1)
            VIEW_TYPE_UPSELL_LOWER -> UpsellSectionViewHolder.UpsellSectionFactory.inflate(parent, upsellProductSource, listener, 2)
            R.layout.component_cart_banner -> {
                val binding = BannersBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.component_cart_banner, parent, false)
                )
                CartSectionViewHolder(binding, listener)
            }
            R.layout.component_order_info_border -> {
                // This branch builds the binding manually instead of calling a generated bind
                // method.
                val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.component_order_info_border, parent, false)
                // A missing message view throws NullPointerException with the resource name of the
                // id, which points straight at the broken layout.
                val categoryMessage = ViewBindings.findChildViewById<TextView>(view, R.id.categoryMessage)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.categoryMessage)
                    )
                // The root FrameLayout is passed twice, as the root and as the container field.
                // The severity background set at bind therefore lands on the root itself.
                val layout = view as FrameLayout
                CartFrameViewHolder(ComponentOrderInfoBorderBinding(layout, categoryMessage, layout))
            }
            R.layout.list_item_cart_category -> {
                val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_cart_category, parent, false)
                    ?: throw NullPointerException("rootView")
                // The whole layout is one AppCompatTextView, used as both root and categoryName.
                // Any other root type throws ClassCastException here.
                val categoryName = view as AppCompatTextView
                CartLabelViewHolder(ListItemCartCategoryBinding(categoryName, categoryName))
            }
            R.layout.list_item_cart_category_samples -> {
                val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_cart_category_samples, parent, false)
                    ?: throw NullPointerException("rootView")
                // As with the category row, the root view is the label itself.
                val label = view as AppCompatTextView
                CartTextViewHolder(ListItemCartCategorySamplesBinding(label, label))
            }
            R.layout.list_item_cart_loading -> {
                val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_cart_loading, parent, false)
                    ?: throw NullPointerException("rootView")
                // The footer only shows its layout. Its bind branch does nothing.
                val layout = view as LinearLayout
                CartLinearViewHolder(ListItemCartLoadingBinding(layout))
            }
            R.layout.list_item_cart_product -> {
                val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_cart_product, parent, false)
                // Resolves to the id of the first required view that is missing
                val missingId = run missing@{
                    val addPiece = ViewBindings.findChildViewById<MaterialButton>(view, R.id.addPiece)
                        ?: return@missing R.id.addPiece
                    val alternativeButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.alternativeButton)
                        ?: return@missing R.id.alternativeButton
                    // The root must be a ConstraintLayout, or this cast throws before the
                    // remaining views are checked.
                    val layout = view as ConstraintLayout
                    val includeSaleBadgeView = ViewBindings.findChildViewById<View>(view, R.id.include_sale_badge)
                        ?: return@missing R.id.include_sale_badge
                    // The included badge layout's root is itself the text view, so it fills both
                    // binding fields.
                    val saleBadge = includeSaleBadgeView as AppCompatTextView
                    val includeSaleBadge = SaleBadgeBinding(saleBadge, saleBadge)
                    val multipackHint = ViewBindings.findChildViewById<TextView>(view, R.id.multipackHint)
                        ?: return@missing R.id.multipackHint
                    val pieceCount = ViewBindings.findChildViewById<MaterialButton>(view, R.id.pieceCount)
                        ?: return@missing R.id.pieceCount
                    val price = ViewBindings.findChildViewById<PriceTextView>(view, R.id.price)
                        ?: return@missing R.id.price
                    val priceBottom = ViewBindings.findChildViewById<PriceTextView>(view, R.id.priceBottom)
                        ?: return@missing R.id.priceBottom
                    val priceMid = ViewBindings.findChildViewById<PriceTextView>(view, R.id.priceMid)
                        ?: return@missing R.id.priceMid
                    val priceTop = ViewBindings.findChildViewById<PriceTextView>(view, R.id.priceTop)
                        ?: return@missing R.id.priceTop
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.productBottomContainer)
                        ?: return@missing R.id.productBottomContainer
                    val productConflictMessage = ViewBindings.findChildViewById<TextView>(view, R.id.productConflictMessage)
                        ?: return@missing R.id.productConflictMessage
                    ViewBindings.findChildViewById<FrameLayout>(view, R.id.productConflictMessageWrapper)
                        ?: return@missing R.id.productConflictMessageWrapper
                    val productImage = ViewBindings.findChildViewById<ImageView>(view, R.id.productImage)
                        ?: return@missing R.id.productImage
                    val productName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.productName)
                        ?: return@missing R.id.productName
                    val productRemove = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.productRemove)
                        ?: return@missing R.id.productRemove
                    val removeAll = ViewBindings.findChildViewById<MaterialButton>(view, R.id.removeAll)
                        ?: return@missing R.id.removeAll
                    val removePiece = ViewBindings.findChildViewById<MaterialButton>(view, R.id.removePiece)
                        ?: return@missing R.id.removePiece
                    // Arguments are positional and must follow the binding constructor's field
                    // order. Swapping two views of the same type would compile but bind the wrong
                    // widgets.
                    val binding = ListItemCartProductBinding(
                        layout, addPiece, alternativeButton, includeSaleBadge, multipackHint, pieceCount,
                        price, priceBottom, priceMid, priceTop, productConflictMessage, productImage,
                        productName, productRemove, removeAll, removePiece
                    )
                    return CartItemViewHolder(binding, productPricesSource, productTooltipSource, listener)
                }
                // Reached only when a labelled return gave a missing id. The message names that
                // view's resource.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            R.layout.list_item_cart_sample -> {
                val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_cart_sample, parent, false)
                // Cast before any lookup, so a wrong root type fails with ClassCastException
                // rather than the missing-view message.
                val layout = view as ConstraintLayout
                val missingId = run missing@{
                    // The barrier only has to exist. It is not passed to the binding.
                    ViewBindings.findChildViewById<Barrier>(view, R.id.contentBottomBarrier)
                        ?: return@missing R.id.contentBottomBarrier
                    val price = ViewBindings.findChildViewById<TextView>(view, R.id.price)
                        ?: return@missing R.id.price
                    val productImage = ViewBindings.findChildViewById<ImageView>(view, R.id.productImage)
                        ?: return@missing R.id.productImage
                    val productName = ViewBindings.findChildViewById<TextView>(view, R.id.productName)
                        ?: return@missing R.id.productName
                    val productRemove = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.productRemove)
                        ?: return@missing R.id.productRemove
                    // The ConstraintLayout root fills both the root field and the next field of
                    // the binding.
                    val binding = ListItemCartSampleBinding(layout, layout, price, productImage, productName, productRemove)
                    return CartLayoutViewHolder(binding, listener)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            R.layout.list_item_conflict -> {
                val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_conflict, parent, false)
                val missingId = run missing@{
                    val cartConflictIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.cartConflictIcon)
                        ?: return@missing R.id.cartConflictIcon
                    val cartConflictMessage = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.cartConflictMessage)
                        ?: return@missing R.id.cartConflictMessage
                    val cartConflictProductsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.cartConflictProductsList)
                        ?: return@missing R.id.cartConflictProductsList
                    val layout = view as FrameLayout
                    val binding = ListItemConflictBinding(layout, cartConflictIcon, cartConflictMessage, cartConflictProductsList)
                    // This is the only holder that receives all three providers along with the
                    // listener.
                    return CartListViewHolder(binding, upsellProductSource, productPricesSource, productTooltipSource, listener)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> error("Cannot create VH, unsupported view type")
        }
    }

    /**
     * compareAndSet sets pending to true only if it was false. onBindItem then runs on every
     * attach.
     */
    override fun onViewAttachedToWindow(holder: CartViewHolder) {
        holder.pending.compareAndSet(false, true)
        holder.onBindItem()
    }

    /**
     * Clears pending before onRecycleItem, so a product bound while detached skips the stock work
     * guarded at the end of its bind.
     */
    override fun onViewDetachedFromWindow(holder: CartViewHolder) {
        holder.pending.compareAndSet(true, false)
        holder.onRecycleItem()
    }

    /**
     * The casts rely on getItemViewType and onCreateViewHolder pairing each item class with its
     * holder class. If that mapping changes without this when, binding throws ClassCastException.
     */
    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is CartItem.ConflictItem -> (holder as CartListViewHolder).bind(item)
            is CartItem.CategoryItem -> (holder as CartLabelViewHolder).bind(item)
            is CartItem.ProductItem -> (holder as CartItemViewHolder).bind(item)
            is CartItem.UpperUpsellItem -> (holder as UpsellSectionViewHolder).bind(item, animateUpperUpsell, upperUpsellState)
            // The lower section is rendered from an upper upsell model with the same content
            is CartItem.LowerUpsellItem -> (holder as UpsellSectionViewHolder).bind(CartItem.UpperUpsellItem(item.title, item.items, item.id), animateLowerUpsell, lowerUpsellState)
            is CartItem.SamplesHeaderItem -> (holder as CartTextViewHolder).bind(item)
            is CartItem.SampleItem -> (holder as CartLayoutViewHolder).bind(item)
            is CartItem.MessageItem -> (holder as CartFrameViewHolder).bind(item)
            is CartItem.BannerItem -> (holder as CartSectionViewHolder).bind(item)
            is CartItem.FooterItem -> {}
        }
    }

    fun CartItemViewHolder.bind(item: CartItem.ProductItem) {
        this.item = item

        binding.apply {
            productName.text = with(item) {
                // A null or empty textual amount counts as absent, and then the name is shown
                // alone.
                val isAmountPresent = !textualAmount.isNullOrEmpty()
                val context = this@bind.context
                // A null or empty name becomes an empty string, so the builder always gets text.
                val itemName = item.name.takeUnless(TextUtils::isEmpty).orEmpty()
                // The separator is an en space (U+2002). It is added only when an amount follows.
                val separator = "\u2002"

                // Example: name "Milk" and amount "1 l" give "Milk", an en space, then "1 l". Only
                // "1 l" carries the caption appearance and the bold span. With no amount, the
                // result is just "Milk".
                SpannableStringBuilder(itemName).let { nameBuilder ->
                    SpannableStringBuilder(separator).let { separatorBuilder ->
                        if (isAmountPresent) {
                            // Both spans cover the full amount text. EXCLUSIVE_EXCLUSIVE keeps
                            // them from growing to include text inserted at their edges.
                            SpannableStringBuilder(item.textualAmount).let { amountBuilder ->
                                amountBuilder.setSpan(
                                    TextAppearanceSpan(context, R.style.Legacy_TextAppearance_Ixlatia_Caption_Medium),
                                    0,
                                    amountBuilder.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                amountBuilder.setSpan(
                                    PrimaryBoldSpan(context),
                                    0,
                                    amountBuilder.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                // TextUtils.concat keeps the spans of its Spanned parts, so the
                                // amount's styling survives into the combined text.
                                SpannableStringBuilder(
                                    TextUtils.concat(
                                        nameBuilder,
                                        separatorBuilder,
                                        amountBuilder
                                    )
                                )
                            }
                        } else {
                            SpannableStringBuilder(nameBuilder)
                        }
                    }
                }
            }

            // A null image gets the placeholder drawable. Otherwise the image is greyed when the
            // conflict is PRODUCT_UNAVAILABLE or PRODUCT_NOT_ENABLED, and shown normally for other
            // conflicts or none.
            val fullImage = item.image
            val availability = item.conflictType
            productImage.apply {
                if (fullImage != null) {
                    loadImageWithDefaults(
                        url = item.image,
                        size = null,
                        greyMask = (
                            availability == ConflictType.PRODUCT_UNAVAILABLE ||
                                availability == ConflictType.PRODUCT_NOT_ENABLED
                            )
                    )
                } else {
                    setImageResource(R.drawable.img_image_placeholder)
                }
            }

            // The conflict message is handed to the shared binder, which applies it to the message
            // view.
            ConflictMessageBinder.bind(productConflictMessage, item.conflictMessage)

            val isSilenced = item.silentPromo
            // A silenced promo hides both the struck-through top price and the sale badge. In that
            // case neither is updated.
            if (isSilenced) {
                priceTop.isVisible = false
                val saleBadge = includeSaleBadge.saleBadge
                saleBadge.isVisible = false
            } else {
                val priceSkeletonTop = item.priceTop
                priceTop.apply {
                    // A null top price, or one that formats to empty text, becomes an empty
                    // string. The view is then hidden, because visibility follows whether the text
                    // is blank.
                    val text = priceSkeletonTop?.let { formatPrice(it) }?.takeIf { it.isNotEmpty() }
                    this.text = text ?: SpannableString.valueOf("")
                    strikeThroughEnabled = true
                    isVisible = this.text.isNullOrBlank().not()
                    // The colour is set only when textColor is present. Otherwise the view keeps
                    // its current text colour.
                    priceSkeletonTop?.textColor?.let {
                        setTextColor(getColor(it.toInt()))
                    }
                }

                includeSaleBadge.saleBadge.apply {
                    // The badge tint always follows saleBackground. The badge is visible only when
                    // saleText is non-null.
                    backgroundTintList = getColorStateList(item.saleBackground)
                    text = item.saleText
                    isVisible = item.saleText != null
                }
            }

            // The hint shows only when a remaining multipack amount is set. Its animation is
            // started separately at the end of the bind.
            multipackHint.isVisible = item.multiPackRemainingAmount != null

            val priceSkeleton = item.price
            // Unlike the middle and bottom prices, the main price is never hidden. A null price
            // just sets null text.
            val priceFormatted = priceSkeleton?.let { formatPrice(it) }
            price.apply {
                text = priceFormatted
                priceSkeleton?.textColor?.let { setTextColor(getColor(it.toInt())) }
            }

            val priceMiddle = item.priceMiddle
            priceMid.setTextOrHide(priceMiddle?.let { formatPrice(it) })

            val priceBot = item.priceBottom
            priceBottom.setTextOrHide(priceBot?.let { formatPrice(it) })

            // The middle and bottom prices each apply their own colour when one is set.
            priceMiddle?.textColor?.let { priceMid.setTextColor(getColor(it.toInt())) }
            priceBot?.textColor?.let { priceBottom.setTextColor(getColor(it.toInt())) }

            // With no conflict the row shows the quantity controls. With any conflict it shows
            // only the remove-all button.
            addPiece.isVisible = availability == null
            removePiece.isVisible = availability == null
            pieceCount.isVisible = availability == null
            removeAll.isVisible = availability != null

            val alternativeButtonLayout = alternativeButton
            // Chooses the alternative button's label, icon and action from the conflict type. With
            // no conflict, this branch also updates the piece count.
            when(availability) {
                null -> {
                    alternativeButtonLayout.isVisible = false
                    val onStockAmount = item.amountInCart
                    // The count shows amountInCart and is also kept in pendingCount for the
                    // tooltip check below.
                    pieceCount.text = onStockAmount.toString()

                    pendingCount = onStockAmount
                    // Example: with cachedCount 2 and a new amount of 3, the tooltip shows for 3
                    // and the cache is cleared. With cachedCount 3 and amount 3, nothing happens
                    // and the cache stays. A null cache skips the check.
                    cachedCount?.let {
                        if (it < pendingCount) {
                            showTooltip(
                                pendingCount,
                                stockState.available,
                                stockState.tooltips,
                                pieceCount,
                                true
                            )
                            cachedCount = null
                        }
                    }

                    // Enabled while one more piece still fits. At amount 4 with 5 available, 5 <=
                    // 5 keeps it enabled; at amount 5, 6 > 5 disables it.
                    addPiece.isEnabled = (onStockAmount + 1) <= item.available
                }

                // For these two types the button offers similar products.
                ConflictType.PRODUCT_UNAVAILABLE,
                ConflictType.ADDITIONAL_RESERVATION_NOT_AVAILABLE -> {
                    alternativeButtonLayout.isVisible = true
                    alternativeButtonLayout.text = getString(R.string.cart_item_similar_products)
                    alternativeButtonLayout.setIconResource(R.drawable.ic_menu_replace)
                    alternativeButtonLayout.setOnClickListener { listener.onSimilarProductsClick(item) }
                }

                // This conflict lets the user keep the product.
                ConflictType.PRODUCT_NOT_AVAILABLE_FOR_DELIVERY_IN_CUSTOMER_TIER -> {
                    alternativeButtonLayout.isVisible = true
                    alternativeButtonLayout.text = getString(R.string.cart_item_keep)
                    alternativeButtonLayout.setIconResource(R.drawable.ic_menu_check)
                    alternativeButtonLayout.setOnClickListener { listener.onProductKeep(item) }
                }

                // These types get the same keep action as the delivery-tier conflict above.
                ConflictType.PRODUCT_EDITED, ConflictType.LIMITED_INVENTORY -> {
                    alternativeButtonLayout.isVisible = true
                    alternativeButtonLayout.text = getString(R.string.cart_item_keep)
                    alternativeButtonLayout.setIconResource(R.drawable.ic_menu_check)
                    alternativeButtonLayout.setOnClickListener { listener.onProductKeep(item) }
                }

                // For these types the button is hidden, and its label, icon and similar-products
                // action are still set.
                ConflictType.DELIVERY_POINT_PRODUCT_OVERSIZE,
                ConflictType.ALCOHOL_NOT_ENABLED,
                ConflictType.TOBACCO_NOT_ENABLED,
                ConflictType.PHARMACY_NOT_ENABLED,
                ConflictType.PRODUCT_NOT_ENABLED -> {
                    alternativeButtonLayout.isVisible = false
                    alternativeButtonLayout.text = getString(R.string.cart_item_similar_products)
                    alternativeButtonLayout.setIconResource(R.drawable.ic_menu_replace)
                    alternativeButtonLayout.setOnClickListener { listener.onSimilarProductsClick(item) }
                }

                else -> {}
            }

            // Reads the holder's current item at tap time, not the item captured when this bind
            // ran.
            addPiece.setOnClickListener {
                this@bind.item?.let { listener.onProductQuantityChange(it, CartSource.Cart) }
            }
            pieceCount.setOnClickListener {
                this@bind.item?.let { listener.onProductTap(it) }
            }
            // Passes the captured item's amount minus one. From 1 this sends 0, and the listener
            // decides what a zero quantity means.
            removePiece.setOnClickListener { listener.onQuantityChanged(item.amountInCart - 1, CartSource.Cart, item) }
            root.setOnClickListener { listener.onProductTap(item) }
            productRemove.setOnClickListener { listener.onProductRemove(item) }
            // The remove-all button, shown only for conflicted rows, removes the product just like
            // the remove icon does.
            removeAll.setOnClickListener { listener.onProductRemove(item) }
        }

        // Stock observation and the multipack animation start here only when pending is set, which
        // happens when an attached row is bound again, for example after a DiffUtil change.
        if (pending.get()) {
            if (item.multiPackRemainingAmount != null) {
                animateMultipackHint()
            }
            observeStock()
        }
    }

    private fun CartLabelViewHolder.bind(item: CartItem.CategoryItem) {
        // A null category title falls back to the generic unknown-category header.
        binding.categoryName.text = item.title ?: getString(R.string.cart_category_header_unknown)
    }

    private fun CartListViewHolder.bind(item: CartItem.ConflictItem) {
        // The conflicting products go to the holder's nested adapter. Their count also picks the
        // plural form of the message.
        adapter.submitList(item.items)

        binding.cartConflictMessage.apply {
            // No format arguments are passed, so the quantity only selects the plural variant. The
            // chosen string is then parsed as HTML in legacy mode.
            text = androidx.core.text.HtmlCompat.fromHtml(context.resources.getQuantityString(
                    when(item.type) {
                        ConflictType.CANCELED_IN_BACKEND -> R.plurals.cart_conflict_canceled_message
                        ConflictType.SOLD_OUT -> R.plurals.cart_conflict_sold_out_message
                        ConflictType.LIMITED_AVAILABILITY -> R.plurals.cart_conflict_limited_availability_message
                        ConflictType.SALE_EXPIRED -> R.plurals.cart_conflict_sale_expired
                        ConflictType.TOBACCO_NOT_ENABLED -> R.plurals.cart_conflict_tabacco_not_enabled
                        ConflictType.ALCOHOL_NOT_ENABLED -> R.plurals.cart_conflict_alcohol_not_enabled
                        ConflictType.PHARMACY_NOT_ENABLED -> R.plurals.cart_conflict_pharmacy_not_enabled
                        ConflictType.DELIVERY_POINT_PRODUCT_OVERSIZE -> R.plurals.cart_conflict_delivery_point_oversize
                        else -> R.plurals.cart_conflict_other_message
                    },
                    item.items.size
                ), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    private fun CartLayoutViewHolder.bind(item: CartItem.SampleItem) {
        // The item is stored as the root's tag, so code holding only the view can get the bound
        // sample back.
        binding.root.tag = item
        binding.productName.text = item.name
        // A null image URL skips loading, and the image view keeps whatever it showed before.
        item.sampleItem.imageUrl?.let {
            binding.productImage.loadImageWithDefaults(url = it, size = ImageSize.LIST)
        }

        // Remove clicks go through CaseDispatchingClickListener, which receives this holder and
        // the item.
        binding.productRemove.setOnClickListener(CaseDispatchingClickListener(0, this, item))
    }

    private fun CartSectionViewHolder.bind(item: CartItem.BannerItem) {
        // The divider at the end of the banners is always hidden in the cart.
        binding.bannerEndDivider.isVisible = false
        // Banner rows are shown by the holder's own nested adapter.
        bannersAdapter.submitList(item.banners)
    }

    private fun CartTextViewHolder.bind(item: CartItem.SamplesHeaderItem) {
        // The header text is a fixed string resource.
        binding.label.text = context.getString(R.string.cart_category_samples_header)
    }

    private fun CartFrameViewHolder.bind(item: CartItem.MessageItem) {
        // The message text is capitalized before it is shown.
        binding.categoryMessage.text = item.message.message.capitalize()
        // Severities run from INFO (1) to ERROR (3), so a new severity needs a new background here.
        val backgroundId = when(item.message.severity) {
            UserMessage.Severity.INFO -> R.drawable.bg_cart_box_info
            UserMessage.Severity.WARNING -> R.drawable.bg_cart_box_warning
            else -> R.drawable.bg_cart_box_error
        }
        binding.container.background = binding.container.context.getDrawable(backgroundId)
    }

    /**
     * Rows are matched by id alone, across all item types, so two rows of different kinds that
     * share an id count as the same row.
     */
    class CartDiffCallback : DiffUtil.ItemCallback<CartItem>() {
        override fun areItemsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
            val oldId = oldItem.id
            val newId = newItem.id

            return oldId == newId
        }

        /**
         * Uses equals, so a changed field in an equal-id item makes DiffUtil rebind that row.
         */
        override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * One shared instance is passed to ListAdapter for every CartAdapter.
         */
        val DIFF_CALLBACK = CartDiffCallback()

        /**
         * These constants keep the two upsell sections apart as separate view types, even though
         * one factory builds both.
         */
        private const val VIEW_TYPE_UPSELL_UPPER = 15
        private const val VIEW_TYPE_UPSELL_LOWER = 16
    }
}

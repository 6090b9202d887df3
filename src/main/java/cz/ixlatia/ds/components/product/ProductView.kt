/*
 * Renders one product card in a list: it stores the bound product and cart data, formats the price
 * block for sale, multipack, approximate-weight and plain prices, fills the button container with
 * one of six layout scenes, and forwards taps to a ProductListener. bind saves its arguments into
 * fields first, then calls showContainerWithData or showEmptyContainer. showContainerWithData
 * fills badges and tags, calls setupPrices, enters a scene, and then calls setupButtons to attach
 * listeners to the buttons that were just inflated. The click listeners read the fields from the
 * last bind, so every request they send describes the product currently on the card. quantity and
 * quantityBeforeDialog carry a count from one bind to the next, which lets a same-day delivery
 * tooltip appear after the quantity dialog raises the amount.
 */
package cz.ixlatia.ds.components.product

import androidx.lifecycle.findViewTreeLifecycleOwner
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.animation.core.h_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import com.skydoves.balloon.Balloon
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.desaturate
import cz.ixlatia.common.formatDate
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.common.loadImage
import cz.ixlatia.common.loadImageIntoCustomDrawableTarget
import cz.ixlatia.common.hideView
import cz.ixlatia.common.makeInvisible
import cz.ixlatia.common.show
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.common.saturate
import cz.ixlatia.common.setEnabledRecursively
import cz.ixlatia.domain.model.abtest.PricingVariantEnum
import cz.ixlatia.domain.model.product.SPONSORED_BADGE
import cz.ixlatia.domain.model.product.Tooltip
import cz.ixlatia.domain.model.product.TooltipType
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.TransitionManager
import databinding.WidgetProductBinding
import kotlin.properties.Delegates
import tracking2.MonetizationInfo
import product.data.ProductCartState as CartState
import product.data.ProductClickData
import product.data.ProductRemoveData
import product.data.ProductAddData
import product.data.ProductQuantityData
import product.data.ProductViewData
import app.ui.scale.TooltipFactory
import app.ui.scale.ImageScale

/**
 * Takes an AttributeSet so the card can be inflated from XML, and passes 0 as the default style
 * attribute to MaterialCardView.
 */
class ProductView(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs, 0) {

    /**
     * Inflates the widget layout with this card as the parent, so the inflated views become
     * children of the card and the binding holds references to them.
     */
    val binding: WidgetProductBinding =
        WidgetProductBinding.inflate(android.view.LayoutInflater.from(context), this)
    val contentContainer: ConstraintLayout = binding.prodItemContentContainer
    /**
     * Chooses which styling branch setupPrices uses. Changing it through setAbTestPricingVariant
     * also redraws the prices, while assigning it directly takes effect only at the next
     * setupPrices call.
     */
    var pricingVariant: PricingVariantEnum = PricingVariantEnum.CONTROL
    /**
     * Backs the badges RecyclerView. setupBadges replaces its list with the filtered badges, and
     * showEmptyContainer replaces it with an empty list.
     */
    val badgeAdapter = ProductBadgeAdapter(1)
    /**
     * showContainerWithData compares this value with the scene codes 1 to 5 to decide whether a
     * scene has to be entered again.
     */
    val buttonState: Int = 7

    /**
     * bind sets these fields and the listeners read them later. While product is null, the detail,
     * favorite, add, remove and quantity actions return without calling the listener.
     */
    var product: ProductViewData? = null
    var cartState: CartState? = null
    var position: Int? = null
    var categoryId: Long? = null
    var componentOrder: Int? = null
    /**
     * Local count of pieces added through this card. Each bind resets it to the cart amount, and
     * addToCart raises it by one before it checks tooltips and calls the listener.
     */
    var quantity: Int = 0
    /**
     * Holds the quantity at the moment the piece-count dialog opens. The next bind compares it
     * with quantity, and it is cleared only when quantity has grown.
     */
    var quantityBeforeDialog: Int? = null
    /**
     * Holds the last balloon that was shown. addToCart and showTooltip do not create a new balloon
     * while this one is still showing.
     */
    var tooltipBalloon: Balloon? = null
    var productViewClickListener: ProductListener? = null
    var monetizationComponentType: MonetizationEvent.Component.ComponentType? = null

    /**
     * Takes the value 1 (no top message) or 2 (top message shown). Every assignment reruns
     * updateTopMessageConstraints, passing true only for 2. setupTopMessage assigns only when the
     * value changes, so the constraint rewrite and its animation run only on a real change.
     */
    private var frameState: Int by Delegates.observable(1) { _, _, newValue ->
        updateTopMessageConstraints(newValue == 2)
    }

    /**
     * Long-press handler shared by the add buttons in every scene that has one; it receives this
     * card as its argument.
     */
    internal val addLongClickListener = CrateTooltipLongClickListener(this)
    val removeClickListener = View.OnClickListener { removeFromCart() }
    /**
     * In the sold-out scene, the similar button reports the bound product's id through
     * onProductRemoved.
     */
    val similarClickListener = View.OnClickListener { product?.let { productViewClickListener?.onProductRemoved(it.id) } }
    val tryPremiumClickListener = View.OnClickListener { productViewClickListener?.onSectionRefresh() }
    val addClickListener = View.OnClickListener { addToCart(it) }
    /**
     * Opens the quantity picker with the product and price ids, the cart amount (0 without cart
     * state) and the current cap from possibleAvailableAmount. quantityBeforeDialog is recorded
     * even when no product or listener is set.
     */
    val pieceCountClickListener = View.OnClickListener {
        val currentProduct = product
        if (currentProduct != null) {
            val listener = productViewClickListener
            if (listener != null) {
                val stockPackId = product?.productStory?.id
                listener.onItemSelected(
                    ProductQuantityData(
                        productId = currentProduct.id,
                        priceId = currentProduct.currentPriceId,
                        subCatId = categoryId,
                        cartAmount = cartState?.amount ?: 0,
                        available = possibleAvailableAmount,
                        storyId = stockPackId,
                        teaserId = componentOrder
                    )
                )
            }
        }
        quantityBeforeDialog = quantity
    }
    /**
     * The pre-order button takes the same path as the add buttons, so canAddToCart decides whether
     * anything is added.
     */
    val preOrderClickListener = View.OnClickListener { addToCart(it) }

    /**
     * Tapping the card opens the detail dialog. The MonetizationInfo is built fresh at click time
     * from the current position, impression id and component fields.
     */
    val detailClickListener = View.OnClickListener {
        product?.let { productViewClickListener?.showDialog(ProductClickData(it.id, it.currentPriceId, monetizationInfo(), it)) }
    }
    val favoriteClickListener = View.OnClickListener {
        product?.let { productViewClickListener?.onProductSelected(it.id, monetizationInfo()) }
    }

    /**
     * Each scene stands for one button layout, and all of them share
     * binding.prodItemButtonContainer as their root. Entering one scene therefore replaces the
     * views of the one before, together with any listeners that were set on those views.
     */
    lateinit var sceneButtonsAddOnly: Scene
    lateinit var sceneButtonsAddRemove: Scene
    lateinit var sceneSoldOut: Scene
    lateinit var sceneButtonsDifferentSaleType: Scene
    lateinit var sceneButtonsTryPremium: Scene
    lateinit var sceneButtonsPreOrder: Scene
    /**
     * Used with TransitionManager.go. With resizeClip false, ChangeBounds changes the views' real
     * size while animating instead of their clip bounds.
     */
    lateinit var toAddOnly: ChangeBounds
    lateinit var toAddRemove: ChangeBounds
    lateinit var toPreOrder: ChangeBounds

    init {
        val buttonContainer = binding.prodItemButtonContainer
        // Scene.getSceneForLayout keeps one scene per root and layout. Each enter removes every
        // child of buttonContainer and inflates that scene's layout again from scratch.
        sceneButtonsAddOnly = Scene.getSceneForLayout(
            buttonContainer,
            R.layout.component_product_list_item_insert_cart,
            buttonContainer.context
        )
        sceneButtonsAddRemove = Scene.getSceneForLayout(
            buttonContainer,
            R.layout.component_product_list_item_add_remove_cart,
            buttonContainer.context
        )
        sceneSoldOut = Scene.getSceneForLayout(
            buttonContainer,
            R.layout.component_product_list_item_soldout,
            buttonContainer.context
        )
        sceneButtonsDifferentSaleType = Scene.getSceneForLayout(
            buttonContainer,
            R.layout.component_product_list_item_different_saletype,
            buttonContainer.context
        )
        sceneButtonsTryPremium = Scene.getSceneForLayout(
            buttonContainer,
            R.layout.component_product_list_item_try_premium,
            buttonContainer.context
        )
        sceneButtonsPreOrder = Scene.getSceneForLayout(
            buttonContainer,
            R.layout.component_product_list_item_preorder,
            buttonContainer.context
        )
        toAddOnly = ChangeBounds().apply { resizeClip = false }
        ChangeBounds().resizeClip = false
        toAddRemove = ChangeBounds().apply { resizeClip = false }
        ChangeBounds().resizeClip = false
        ChangeBounds().resizeClip = false
        toPreOrder = ChangeBounds().apply { resizeClip = false }

        // The detail and favorite listeners are attached here and attached again on every bind.
        setOnClickListener(detailClickListener)
        binding.favoriteButton.root.setOnClickListener(favoriteClickListener)

        val badges = binding.badges
        // Adds spacing between badges from a dimension resource. The decoration is added once, so
        // repeated binds do not stack extra spacing.
        badges.addItemDecoration(
            DividerDecoration(badges.context, RecyclerView.VERTICAL, R.dimen.product_list_badge_spacing)
        )
        badges.adapter = badgeAdapter
    }

    /**
     * Copies the current constraints of binding.back, changes how the top message label and the
     * content container are anchored, and applies the result back to binding.back.
     */
    private fun updateTopMessageConstraints(showMessage: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.back)
        val back = binding.back
        val content = binding.prodItemContentContainer
        val messageLabel = binding.availableSoonLbl
        // Message shown: the label sits 4dp below the top of back, and the content sits 6dp below
        // the label. Only the content container is a target of the ChangeBounds animation, so only
        // the content slides down.
        if (showMessage) {
            constraintSet.clear(content.id, ConstraintSet.TOP)
            constraintSet.clear(messageLabel.id, ConstraintSet.TOP)
            constraintSet.clear(messageLabel.id, ConstraintSet.BOTTOM)
            constraintSet.connect(messageLabel.id, ConstraintSet.TOP, back.id, ConstraintSet.TOP, dpToPx(context, 4))
            constraintSet.connect(messageLabel.id, ConstraintSet.BOTTOM, content.id, ConstraintSet.TOP, dpToPx(context, 6))
            constraintSet.connect(content.id, ConstraintSet.TOP, messageLabel.id, ConstraintSet.BOTTOM)
            val transition = ChangeBounds()
            transition.resizeClip = false
            transition.addTarget(content)
            TransitionManager.beginDelayedTransition(back, transition)
            constraintSet.applyTo(back)
        } else {
            // Message hidden: the label is pinned over the content with zero margins, and the
            // content goes back to the top of back. Ending transitions first and applying without
            // beginDelayedTransition makes this change happen at once, with no animation.
            constraintSet.connect(messageLabel.id, ConstraintSet.TOP, content.id, ConstraintSet.TOP, dpToPx(context, 0))
            constraintSet.connect(messageLabel.id, ConstraintSet.BOTTOM, content.id, ConstraintSet.BOTTOM, dpToPx(context, 0))
            constraintSet.connect(content.id, ConstraintSet.TOP, back.id, ConstraintSet.TOP)
            TransitionManager.endTransitions(back)
            constraintSet.applyTo(back)
        }
    }

    // Highest amount of the product that can be in the cart.
    private val possibleAvailableAmount: Int
        get() {
            // With no product the cap is 0. setupButtons then disables the add and pre-order
            // buttons, because 0 + 1 is greater than 0.
            val product = product ?: return 0
            val stock = product.currentStock
            // Pre-order path: a positive maxBasketAmount wins, otherwise maxAmount is used,
            // otherwise 0. For example, maxBasketAmount 0 and maxAmount 12 give a cap of 12.
            if (canPreorder()) {
                if (stock != null) {
                    val maxAmount = stock.maxBasketAmount.takeIf { it > 0 }
                    if (maxAmount != null) {
                        return maxAmount
                    }
                }
                return stock?.maxAmount ?: 0
            }
            // Limited stock returns maxAmount and ignores maxBasketAmount. Unlimited stock returns
            // a positive maxBasketAmount, or Int.MAX_VALUE when it is 0, which means no cap. Null
            // stock returns 0.
            return if (stock != null && !stock.unlimitedAmount) {
                stock.maxAmount
            } else {
                if (stock != null) stock.maxBasketAmount.takeIf { it > 0 } ?: Int.MAX_VALUE else 0
            }
        }

    /**
     * Control styling: resets the price colour and clears the rounded backgrounds that the
     * VARIANT_A branch may have set on an earlier call. It then makes the description container
     * visible and lets setupSaleDescription decide the text.
     */
    private fun setupControlVariant(saleDescription: String?) {
        val priceContainer = binding.prodItemPriceContainer
        priceContainer.prodItemPricePrimaryLeft.setTextColor(
            ContextCompat.getColor(context, R.color.product_price_primary)
        )
        priceContainer.saleDescription.text = null
        priceContainer.descriptionContainer.background = null
        priceContainer.primaryPriceWrapper.background = null
        priceContainer.descriptionContainer.show()
        setupSaleDescription(saleDescription)
    }

    /**
     * Picks the top message. An explicit message comes first; otherwise the default pre-order
     * label is used when showDefault is set; otherwise there is no message. The text is shown as
     * HTML.
     */
    private fun setupTopMessage(product: ProductViewData) {
        val messageLabel = binding.availableSoonLbl
        val message = product.topMessage
        val text = message.message
            ?: if (message.showDefault) {
                messageLabel.context.getString(R.string.product_list_item_preorder_lbl)
            } else {
                null
            }
        if (text != null) {
            // frameState changes before the label's visibility, so the constraint rewrite and its
            // animation start in the same frame as the visibility change.
            if (frameState != 2) {
                frameState = 2
            }
            messageLabel.visibility = View.VISIBLE
            messageLabel.text = text.toHtmlSpanned()
        } else {
            if (frameState != 1) {
                frameState = 1
            }
            messageLabel.visibility = View.GONE
            messageLabel.text = null
        }
    }

    /**
     * Asks the listener to add the pieces missing to complete the tooltip's crate. It returns
     * early when there is no product or no listener, and does nothing when there is no cart state
     * or tooltip.
     */
    fun dispatchTooltipAction(tooltip: Tooltip?) {
        val product = product ?: return
        val cartState = cartState
        if (cartState != null && tooltip != null) {
            val listener = productViewClickListener ?: return
            val size = tooltip.size
            // Example: size 6 and a cart amount of 4 give 6 - 4 = 2. An exact multiple, such as
            // amount 6, gives a whole crate of 6. size must not be 0, because an Int remainder by
            // zero throws.
            val amountToAdd = size - cartState.amount % size
            val currentProduct = this.product
            val monetization = MonetizationInfo(
                currentProduct?.impressionId,
                position,
                monetizationComponentType = monetizationComponentType
            )
            listener.openDetail(
                ProductAddData(
                    product.id,
                    product.currentPriceId,
                    amountToAdd,
                    monetization,
                    product,
                    categoryId,
                    currentProduct?.productStory?.id,
                    componentOrder
                )
            )
        }
    }

    /**
     * Tracking data used by the detail and favorite taps. Each call reads the fields as they are
     * at that moment.
     */
    private fun monetizationInfo() = MonetizationInfo(
        product?.impressionId,
        position,
        product?.productStory?.id,
        componentOrder,
        monetizationComponentType
    )

    /**
     * Only asks the listener to open the removal sheet. It changes neither quantity nor the shown
     * scene; the next bind updates both.
     */
    fun removeFromCart() {
        val product = product ?: return
        productViewClickListener?.openSheet(
            ProductRemoveData(product.id, product.currentPriceId, product, categoryId, product.productStory?.id, componentOrder)
        )
    }

    /**
     * Adds one piece when the product allows it. Otherwise it shows the different-sale-type
     * tooltip below the tapped view.
     */
    fun addToCart(view: View) {
        val product = product ?: return
        if (product.canAddToCart) {
            // The scene switches only when cartState reports exactly 0. With null cartState the
            // comparison is false and the scene stays. The counter shows 1 at once, before the
            // listener has answered.
            if (cartState?.amount == 0) {
                TransitionManager.go(sceneButtonsAddRemove, toAddRemove)
                val pieceCount: TextView? = sceneButtonsAddRemove.sceneRoot.findViewById(R.id.pieceCount)
                pieceCount?.text = "1"
            }
            // quantity is raised before the tooltip check, so tooltips are matched against the new
            // count; for example, going from 1 to 2 looks for a tooltip with triggerAmount 2.
            quantity += 1
            showTooltip(quantity, product.currentStock?.maxBasketAmount ?: Int.MAX_VALUE, product.tooltips, view, false)
            val listener = productViewClickListener
            if (listener != null) {
                val currentProduct = this.product
                val monetization = MonetizationInfo(
                    currentProduct?.impressionId,
                    position,
                    currentProduct?.productStory?.id,
                    componentOrder,
                    monetizationComponentType
                )
                val stockPackId = this.product?.productStory?.id
                // Each tap asks the listener to add exactly one piece.
                listener.openDetail(
                    ProductAddData(
                        product.id,
                        product.currentPriceId,
                        1,
                        monetization,
                        product,
                        categoryId,
                        stockPackId,
                        componentOrder
                    )
                )
            }
        } else if (tooltipBalloon?.isShowing != true) {
            // Requires the card to be attached to a view tree that has a lifecycle owner, because
            // the owner lookup is forced non-null.
            val infoTooltip = TooltipFactory.createDifferentSaleTypeTooltip(
                context,
                contentContainer.findViewTreeLifecycleOwner()!!,
                ImageScale.SMALL
            )
            tooltipBalloon = infoTooltip
            infoTooltip.showAlignBottom(view)
        }
    }

    /**
     * Pre-order needs all three conditions: pre-order enabled, the current price not a last-minute
     * one, and the product available.
     */
    fun canPreorder(): Boolean {
        val product = product
        return product != null && product.isPreOrderEnabled && !product.currentLastMinute && product.isAvailable
    }

    /**
     * Returns early and leaves the previous texts in place when there is no product or no normal
     * price. Otherwise it first applies the variant's description styling and then fills one of
     * four price layouts: approximate sale, price type 7, regular sale, or no sale.
     */
    fun setupPrices() {
        val product = product ?: return
        val priceInfo = product.normalPriceExtended ?: return
        val unit = product.priceUnit
        val isApproximatePrice = product.variableWeight
        // A current price of type 1 is treated as no sale, and the no-sale layout is used.
        val saleInfo = product.currentPriceExtended?.takeIf { it.type != 1 }

        // bundleDescription is the description text for the control variant. It is also the
        // fallback in VARIANT_A and in the no-sale layout.
        val saleDescription = product.bundleDescription
        // Variants other than CONTROL and VARIANT_A leave the description styling as it was.
        when (pricingVariant) {
            PricingVariantEnum.CONTROL -> setupControlVariant(saleDescription)
            PricingVariantEnum.VARIANT_A -> {
                val priceContainer = binding.prodItemPriceContainer
                priceContainer.saleDescription.setTextColor(
                    ContextCompat.getColor(context, R.color.product_price_sale_reverse)
                )
                priceContainer.prodItemPricePrimaryLeft.setTextColor(
                    ContextCompat.getColor(context, R.color.product_price_sale)
                )
                // The first sale badge that has a description gives the banner text. The top and
                // bottom rounded backgrounds join the description and the price into one block.
                val badgeSaleInfo = saleInfo?.badges?.firstOrNull { it.description != null }?.description
                val description = badgeSaleInfo?.text
                if (description != null) {
                    priceContainer.descriptionContainer.background =
                        ContextCompat.getDrawable(context, R.drawable.price_background_rounded_top)
                    priceContainer.primaryPriceWrapper.background =
                        ContextCompat.getDrawable(context, R.drawable.price_background_rounded_bottom)
                    priceContainer.saleDescription.show()
                    priceContainer.saleDescription.text = description
                } else {
                    priceContainer.primaryPriceWrapper.background = null
                    priceContainer.descriptionContainer.background = null
                    setupSaleDescription(saleDescription)
                }
            }
            else -> Unit
        }

        val priceContainer = binding.prodItemPriceContainer
        val primaryLeft = priceContainer.prodItemPricePrimaryLeft
        val primaryRight = priceContainer.prodItemPricePrimaryRight
        val secondaryLeft = priceContainer.prodItemPriceSecondaryLeft
        val secondaryRight = priceContainer.prodItemPriceSecondaryRight
        // Strike-through and the old-price click listener are reset on every call, so state from
        // an earlier product does not carry over.
        primaryLeft.strikeThroughEnabled = false
        primaryRight.strikeThroughEnabled = false
        secondaryLeft.strikeThroughEnabled = false
        secondaryRight.strikeThroughEnabled = false
        primaryLeft.setOnClickListener(null)
        primaryLeft.isClickable = false

        val normalPrice = priceInfo.price
        if (saleInfo != null) {
            val saleType = saleInfo.type
            val hideOldPrice = saleInfo.silentPromo
            val salePrice = saleInfo.price
            // Variable-weight sale: the right column shows the approximate sale total. Below it,
            // the struck old unit price sits on the left (gone for a silent promo) and the sale
            // unit price on the right.
            if (isApproximatePrice) {
                primaryLeft.makeInvisible()
                primaryRight.show()
                secondaryLeft.visibility = if (!hideOldPrice) View.VISIBLE else View.GONE
                secondaryRight.show()

                val saleText = ProductPriceFormatter(
                    context,
                    salePrice.price,
                    CurrencyFormatter.getCurrencySymbol(salePrice.currencyCode),
                    true,
                    unit,
                    context.getString(R.string.product_price_prefix_aprox),
                    null
                ).formatPrimarySale()

                val normalCurrency = normalPrice.currencyCode
                // Formats the normal unit price, adding the star note when saleType is 5. Each
                // piece is then styled separately through applyStyle, so the amounts and their
                // labels can use different text styles.
                val normalFormatter = ProductPriceFormatter(
                    context,
                    normalPrice.priceUnit,
                    CurrencyFormatter.getCurrencySymbol(normalCurrency),
                    true,
                    unit,
                    context.getString(R.string.product_price_prefix_aprox),
                    if (saleType == 5) context.getString(R.string.note_star) else null
                )
                val oldUnitText = SpannableString.valueOf(
                    TextUtils.concat(
                        normalFormatter.applyStyle(normalFormatter.prefix, R.style.ProductCard_Price_Secondary_Old),
                        normalFormatter.applyStyle(normalFormatter.wholePrice, R.style.ProductCard_Price_Secondary_Normal),
                        normalFormatter.applyStyle(normalFormatter.separator, R.style.ProductCard_Price_Secondary_Old),
                        normalFormatter.applyStyle(normalFormatter.decimalPrice, R.style.ProductCard_Price_Secondary_Normal),
                        normalFormatter.applyStyle(normalFormatter.unitLabel, R.style.ProductCard_Price_Secondary_Old)
                    )
                )

                // The sale unit price is shown with the normal price's currency symbol.
                val saleUnitFormatter = ProductPriceFormatter(
                    context,
                    salePrice.priceUnit,
                    CurrencyFormatter.getCurrencySymbol(normalCurrency),
                    true,
                    unit,
                    context.getString(R.string.product_price_prefix_aprox),
                    null
                )
                val saleUnitText = SpannableString.valueOf(
                    TextUtils.concat(
                        saleUnitFormatter.applyStyle(saleUnitFormatter.prefix, R.style.ProductCard_Price_Secondary_Sale),
                        saleUnitFormatter.applyStyle(saleUnitFormatter.wholePrice, R.style.ProductCard_Price_Secondary_Sale),
                        saleUnitFormatter.applyStyle(saleUnitFormatter.separator, R.style.ProductCard_Price_Secondary_Sale),
                        saleUnitFormatter.applyStyle(saleUnitFormatter.decimalPrice, R.style.ProductCard_Price_Secondary_Sale),
                        saleUnitFormatter.applyStyle(saleUnitFormatter.unitLabel, R.style.ProductCard_Price_Secondary_Sale)
                    )
                )

                primaryRight.text = saleText
                secondaryLeft.text = oldUnitText
                secondaryRight.text = saleUnitText
                secondaryLeft.strikeThroughEnabled = true
            } else if (product.currentPriceType == 7) {
                val normalFormatter = ProductPriceFormatter(
                    context,
                    normalPrice.price,
                    CurrencyFormatter.getCurrencySymbol(normalPrice.currencyCode),
                    true,
                    unit,
                    null,
                    null
                )
                val saleCurrency = salePrice.currencyCode
                val saleText = ProductPriceFormatter(
                    context,
                    salePrice.price,
                    CurrencyFormatter.getCurrencySymbol(saleCurrency),
                    true,
                    unit,
                    null,
                    null
                ).formatPrimarySale()

                val cartState = cartState
                val unitAmount: Double
                // When cartState is null, this condition is false, so the sale layout is shown.
                if (cartState != null && cartState.amount < saleInfo.multipackCount) {
                    unitAmount = normalPrice.priceUnit
                    primaryRight.text = normalFormatter.formatPrimaryNormal()
                    primaryLeft.makeInvisible()
                    primaryRight.show()
                    primaryLeft.strikeThroughEnabled = false
                } else {
                    unitAmount = salePrice.priceUnit
                    val variant = pricingVariant
                    // The old price is struck only for CONTROL and VARIANT_A; other variants get
                    // formatOldPrice(false).
                    primaryLeft.text = normalFormatter.formatOldPrice(
                        variant == PricingVariantEnum.CONTROL || variant == PricingVariantEnum.VARIANT_A
                    )
                    primaryRight.text = saleText
                    primaryLeft.show()
                    primaryRight.show()
                    primaryLeft.strikeThroughEnabled = true
                    primaryLeft.stripNoteStar()
                }

                // The unit line follows the layout chosen above: the normal unit price below the
                // multipack count, the sale unit price from it on.
                val unitText = ProductPriceFormatter(
                    context,
                    unitAmount,
                    CurrencyFormatter.getCurrencySymbol(saleCurrency),
                    true,
                    unit,
                    null,
                    null
                ).formatSecondary()
                secondaryRight.text = unitText
                secondaryLeft.text = null
                secondaryLeft.makeInvisible()
                secondaryRight.show()
            } else {
                // Regular sale: the old price is GONE for a silent promo, while the empty
                // secondary left stays INVISIBLE and keeps its space.
                primaryLeft.visibility = if (!hideOldPrice) View.VISIBLE else View.GONE
                primaryRight.show()
                secondaryLeft.makeInvisible()
                secondaryRight.show()

                val normalCurrency = normalPrice.currencyCode
                val starNote = if (saleType == 5) context.getString(R.string.note_star) else null
                val normalFormatter = ProductPriceFormatter(
                    context,
                    normalPrice.price,
                    CurrencyFormatter.getCurrencySymbol(normalCurrency),
                    true,
                    unit,
                    null,
                    starNote
                )
                val variant = pricingVariant
                val strikeOldPrice =
                    variant == PricingVariantEnum.CONTROL || variant == PricingVariantEnum.VARIANT_A
                val oldPriceText = normalFormatter.formatOldPrice(strikeOldPrice)
                val saleText = ProductPriceFormatter(
                    context,
                    salePrice.price,
                    CurrencyFormatter.getCurrencySymbol(normalCurrency),
                    true,
                    unit,
                    null,
                    null
                ).formatPrimarySale()
                val saleUnitText = ProductPriceFormatter(
                    context,
                    salePrice.priceUnit,
                    CurrencyFormatter.getCurrencySymbol(normalCurrency),
                    true,
                    unit,
                    null,
                    null
                ).formatSecondary()

                primaryLeft.text = oldPriceText
                primaryRight.text = saleText
                secondaryRight.text = saleUnitText
                primaryLeft.strikeThroughEnabled = true
                secondaryLeft.text = null
                primaryLeft.stripNoteStar()
                // For saleType 5, tapping the old price opens the long-term sale tooltip. The
                // listener set here is cleared at the start of the next call.
                if (saleType == 5) {
                    priceContainer.prodItemPricePrimaryLeft.setOnClickListener { oldPrice: View ->
                        TooltipFactory.createLongtermSalePriceTooltip(
                            context, contentContainer.findViewTreeLifecycleOwner()!!, ImageScale.SMALL
                        ).showAlignBottom(oldPrice)
                    }
                }
            }
        } else {
            // No sale: only the right column is used. The description is shown when present, and
            // the approximate prefix is added when the weight is variable.
            primaryLeft.makeInvisible()
            primaryRight.show()
            secondaryLeft.makeInvisible()
            secondaryRight.show()
            if (saleDescription != null) {
                priceContainer.descriptionContainer.show()
                priceContainer.saleDescription.show()
                priceContainer.saleDescription.text = saleDescription
            }

            val currencyCode = normalPrice.currencyCode
            val pricePrefix = if (isApproximatePrice) {
                context.getString(R.string.product_price_prefix_aprox)
            } else {
                null
            }
            val priceText = ProductPriceFormatter(
                context,
                normalPrice.price,
                CurrencyFormatter.getCurrencySymbol(currencyCode),
                isApproximatePrice,
                unit,
                pricePrefix,
                null
            ).formatPrimaryNormal()
            val unitPrefix = if (isApproximatePrice) {
                context.getString(R.string.product_price_prefix_aprox)
            } else {
                null
            }
            val unitText = ProductPriceFormatter(
                context,
                normalPrice.priceUnit,
                CurrencyFormatter.getCurrencySymbol(currencyCode),
                isApproximatePrice,
                unit,
                unitPrefix,
                null
            ).formatSecondary()
            primaryRight.text = priceText
            secondaryRight.text = unitText
        }
    }

    /**
     * Every lookup goes through the shared scene root, so only views in the layout entered last
     * are found; the rest come back null and are skipped. It must run after each scene enter,
     * because entering inflates new buttons that have no listeners yet.
     */
    fun setupButtons() {
        val removeButton: View? = sceneButtonsAddRemove.sceneRoot.findViewById(R.id.prodRemoveFromCart)
        removeButton?.setOnClickListener(removeClickListener)

        val addButton: View? = sceneButtonsAddRemove.sceneRoot.findViewById(R.id.prodAddToCart)
        if (addButton != null) {
            addButton.setOnClickListener(addClickListener)
            addButton.setOnLongClickListener(addLongClickListener)
            // Enabled only while one more piece fits under the cap. For example, an amount of 5
            // with a cap of 5 disables the button.
            addButton.isEnabled = if (product != null) {
                (cartState?.amount ?: 0) + 1 <= possibleAvailableAmount
            } else {
                false
            }
        }

        val pieceCountButton: View? = sceneButtonsAddRemove.sceneRoot.findViewById(R.id.pieceCount)
        pieceCountButton?.setOnClickListener(pieceCountClickListener)

        // In the add/remove, add-only and different-sale-type layouts the add button has the same
        // id, so these lookups find the same view when it exists.
        val addOnlyButton: View? = sceneButtonsAddOnly.sceneRoot.findViewById(R.id.prodAddToCart)
        if (addOnlyButton != null) {
            addOnlyButton.setOnClickListener(addClickListener)
            addOnlyButton.setOnLongClickListener(addLongClickListener)
        }

        val differentSaleTypeButton: View? = sceneButtonsDifferentSaleType.sceneRoot.findViewById(R.id.prodAddToCart)
        differentSaleTypeButton?.setOnClickListener(addClickListener)
        val differentSaleTypeLongButton: View? = sceneButtonsDifferentSaleType.sceneRoot.findViewById(R.id.prodAddToCart)
        differentSaleTypeLongButton?.setOnLongClickListener(addLongClickListener)

        val similarButton: View? = sceneSoldOut.sceneRoot.findViewById(R.id.prodSimilar)
        similarButton?.setOnClickListener(similarClickListener)

        val tryPremiumButton: View? = sceneButtonsTryPremium.sceneRoot.findViewById(R.id.tryPremium)
        tryPremiumButton?.setOnClickListener(tryPremiumClickListener)

        val pieceCount: TextView? = sceneButtonsAddRemove.sceneRoot.findViewById(R.id.pieceCount)
        // The piece count comes from the bound cartState, then from the product's own cart state,
        // then defaults to 0.
        pieceCount?.text = (cartState?.amount ?: product?.cartState?.amount ?: 0).toString()

        val preOrderButton: Button? = sceneButtonsPreOrder.sceneRoot.findViewById(R.id.prodPreOrder)
        if (preOrderButton != null) {
            preOrderButton.isEnabled = if (product != null) {
                (cartState?.amount ?: 0) + 1 <= possibleAvailableAmount
            } else {
                false
            }
            // Uses the pre-order text size when a replenishment date exists, and the regular size
            // otherwise.
            val textSizeRes: Int? = R.dimen.product_view_button_text_size_pre_order
                .takeIf { product?.expectedReplenishment != null }
            preOrderButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                preOrderButton.resources.getDimension(
                    textSizeRes ?: R.dimen.product_view_button_text_size_regular
                )
            )
            // With a date, the label has two lines: the pre-order text, then "from", the weekday
            // and the day.month date. Without a date, it shows the plain insert-to-cart text.
            val preorderDate = product?.expectedReplenishment
            val builder = SpannableStringBuilder()
            if (preorderDate != null) {
                builder.append(context.getString(R.string.product_list_item_preorder_button))
                builder.append('\n')
                val dateSpan = RelativeSizeSpan(0.8f)
                val start = builder.length
                builder.append(
                    context.getString(R.string.word_from) + " " +
                        formatDate("EEEE", preorderDate) + " " + formatDate("dd.MM.", preorderDate)
                )
                // The 0.8 relative size covers only the second line, from its start to the end of
                // the builder.
                builder.setSpan(dateSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                builder.append(context.getString(R.string.button_insert_to_cart))
            }
            preOrderButton.text = SpannedString(builder)
            preOrderButton.setOnClickListener(preOrderClickListener)
        }
    }

    /**
     * Shows at most one tooltip for the given amount. It returns early for an amount of 0 or
     * below, or when no tooltip matches.
     */
    fun showTooltip(
        amount: Int,
        maxAmount: Int,
        tooltips: List<Tooltip>,
        anchor: View,
        onlySameDayDelivery: Boolean
    ) {
        val currentAmount = amount.takeIf { it > 0 } ?: return
        // Normal mode needs triggerAmount to equal the amount exactly. Same-day mode takes the
        // first same-day delivery discount tooltip whose trigger is at or below the amount.
        val matchingTooltip = tooltips.firstOrNull { candidate ->
            if (onlySameDayDelivery) {
                candidate.triggerAmount <= currentAmount &&
                    candidate.type == TooltipType.SAME_DAY_DELIVERY_DISCOUNT
            } else {
                candidate.triggerAmount == currentAmount
            }
        } ?: return

        val message = matchingTooltip.message
        var crateAction: ((View) -> Unit)? = null
        var showTooltip = true
        // An actionable crate tooltip gets a callback that adds the rest of the crate. It is shown
        // only when amount % size equals the trigger and the filled crate fits the cap. Example:
        // amount 2, size 6, trigger 2 gives 2 % 6 = 2, and 6 - 2 + 2 = 6 must be at most
        // maxAmount.
        if (matchingTooltip.actionable && matchingTooltip.type == TooltipType.CRATES) {
            crateAction = { _: View -> dispatchTooltipAction(matchingTooltip) }
            val crateSize = matchingTooltip.size
            val crateTrigger = matchingTooltip.triggerAmount
            val crateOverflowAmount = currentAmount % crateSize
            showTooltip = crateOverflowAmount == crateTrigger &&
                crateSize - crateOverflowAmount + currentAmount <= maxAmount
        }
        // Skipped while a stored balloon is still showing. A null result from the factory is
        // stored but not shown.
        if (showTooltip && tooltipBalloon?.isShowing != true) {
            val balloon = TooltipFactory.createButtonTooltip(
                context,
                contentContainer.findViewTreeLifecycleOwner()!!,
                text = message,
                callback = crateAction,
                arrowOrientation = 2,
                title = if (matchingTooltip.type == TooltipType.SAME_DAY_DELIVERY_DISCOUNT) {
                    "tooltipSameDayDeliveryDiscount"
                } else {
                    "tooltip"
                }
            )
            tooltipBalloon = balloon
            if (balloon != null) {
                balloon.showAlignBottom(anchor)
            }
        }
    }

    /**
     * Every other entry point depends on this call. The fields are stored first because
     * showContainerWithData, setupPrices and setupButtons read them, not the arguments.
     */
    fun bind(
        product: ProductViewData?,
        cartState: CartState?,
        position: Int?,
        categoryId: Long?,
        componentOrder: Int? = null
    ) {
        this.product = product
        this.cartState = cartState
        this.position = position
        this.categoryId = categoryId
        this.componentOrder = componentOrder
        // quantity resets to the bound cart amount on every bind, which drops any local increments
        // from addToCart.
        quantity = cartState?.amount ?: 0

        if (product != null) {
            showContainerWithData(product)
        } else {
            showEmptyContainer()
        }

        // The detail and favorite listeners are attached again, because the card's listener can be
        // replaced between binds.
        setOnClickListener(detailClickListener)
        binding.favoriteButton.root.setOnClickListener(favoriteClickListener)
        val card = binding.prodItemCard
        h_2.i("product-${this.position}")
        sceneButtonsAddRemove.sceneRoot.findViewById<View>(R.id.prodRemoveFromCart)
        h_2.i("product-${this.position}-remove")
        sceneButtonsAddRemove.sceneRoot.findViewById<View>(R.id.prodAddToCart)
        h_2.i("product-${this.position}-add")
        sceneButtonsAddOnly.sceneRoot.findViewById<View>(R.id.prodAddToCart)
        h_2.i("product-${this.position}-add")
        sceneButtonsDifferentSaleType.sceneRoot.findViewById<View>(R.id.prodAddToCart)
        h_2.i("product-${this.position}-add")
        sceneSoldOut.sceneRoot.findViewById<View>(R.id.prodSimilar)
        sceneButtonsTryPremium.sceneRoot.findViewById<View>(R.id.tryPremium)
        h_2.i("product-${this.position}-tryPremium")
        sceneButtonsAddRemove.sceneRoot.findViewById<View>(R.id.pieceCount)
        h_2.i("product-${this.position}-count")
        if (this.product?.isInStock == false) {
            val infoTag = binding.productInfoTag.root
        }
    }

    /**
     * Fills every part of the card from the product. The button scene is chosen after the prices
     * and before setupButtons, and the image and top message are set last, before the card is made
     * visible.
     */
    private fun showContainerWithData(product: ProductViewData) {
        val sponsoredId = product.impressionId
        val inStock = product.isInStock
        // A non-null impressionId replaces the product's own badges with a single sponsored badge.
        if (sponsoredId != null) {
            setupBadges(
                listOf(
                    BadgeVO(
                        SPONSORED_BADGE.title,
                        SPONSORED_BADGE.subtitle,
                        SPONSORED_BADGE.tooltip,
                        ProductBadge.SPONSORED,
                        SPONSORED_BADGE.expiration,
                        null
                    )
                ),
                inStock
            )
        } else {
            setupBadges(product.badges, inStock)
        }

        val nameView = binding.prodItemName
        nameView.text = product.name
        val nameIconUrl = product.countryOriginFlag
        if (nameIconUrl != null) {
            loadImageIntoCustomDrawableTarget(nameView.context, nameIconUrl, ProductDrawableSetter(nameView))
        }

        val sizeTag = binding.productSizeTag.root
        val textualAmount = product.textualAmount
        sizeTag.text = textualAmount
        // The size tag is hidden when the text is null or empty.
        sizeTag.visibility = if (textualAmount != null && textualAmount.length > 0) View.VISIBLE else View.GONE

        val infoTag = binding.productInfoTag.root
        infoTag.visibility = if (!inStock) View.VISIBLE else View.GONE
        // A blank unavailability reason falls back to the generic not-available message.
        infoTag.text = product.unavailabilityReason?.takeIf { it.isNotBlank() }
            ?: infoTag.context.getString(R.string.message_product_not_available)

        binding.favoriteButton.root.setBackgroundResource(
            if (product.favorite) R.drawable.ic_menu_favorite_18dp else 0
        )
        binding.shoppingListIcon.prodItemShoppingListIcon.visibility =
            if (product.isInShoppingList) View.VISIBLE else View.GONE

        // The last-minute icon shows only when the product has a last-minute offer but the current
        // price is not that offer.
        val showLastMinute = product.hasLastMinute && !product.currentLastMinute
        val lastMinuteIcon = binding.prodHasLastMinute
        lastMinuteIcon.visibility = if (showLastMinute) View.VISIBLE else View.GONE
        if (showLastMinute) {
            lastMinuteIcon.setImageResource(loyaltyIconRes(true))
        }

        val buttonContainer = binding.prodItemButtonContainer
        buttonContainer.show()
        binding.prodItemPriceContainer.container.show()
        setupPrices()

        val currentProduct = this.product
        val isInStock = currentProduct != null && currentProduct.isInStock
        val cartItemQuantity = currentProduct?.cartState?.amount
        val isInCart = cartItemQuantity != null && cartItemQuantity > 0
        val hasPremiumAccess = currentProduct != null && currentProduct.isUserPremium
        val isPreorder = canPreorder()
        var buttonsEnabled = this.product?.premiumPromotionEnabled == true
        val isPremium = product.premiumOnly
        val currentButtonState = buttonState
        val sceneChanged: Boolean
        // Decision order: in stock leads to add/remove when in cart, otherwise add-only. Out of
        // stock without pre-order leads to sold-out. Pre-order leads to add/remove when in cart,
        // otherwise pre-order. Premium-only products without premium access enter try-premium in
        // both the in-stock and pre-order cases. buttonsEnabled keeps the premiumPromotionEnabled
        // value only for try-premium.
        if (isInStock) {
            if (hasPremiumAccess || !isPremium || currentButtonState == 4) {
                if (isInCart) {
                    if (currentButtonState != 2) {
                        TransitionManager.endTransitions(buttonContainer)
                        sceneButtonsAddRemove.enter()
                        sceneChanged = true
                    } else {
                        sceneChanged = false
                    }
                } else if (currentButtonState != 1) {
                    TransitionManager.endTransitions(buttonContainer)
                    sceneButtonsAddOnly.enter()
                    sceneChanged = true
                } else {
                    sceneChanged = false
                }
                buttonsEnabled = true
            } else {
                // The try-premium scene is entered without ending running transitions, and it
                // always counts as a change.
                sceneButtonsTryPremium.enter()
                sceneChanged = true
            }
        } else if (!isPreorder) {
            if (currentButtonState != 3) {
                TransitionManager.endTransitions(buttonContainer)
                sceneSoldOut.enter()
                sceneChanged = true
            } else {
                sceneChanged = false
            }
            buttonsEnabled = true
        } else if (hasPremiumAccess || !isPremium || currentButtonState == 4) {
            if (isInCart && currentButtonState != 2) {
                TransitionManager.endTransitions(buttonContainer)
                sceneButtonsAddRemove.enter()
                sceneChanged = true
            } else if (!isInCart && currentButtonState != 5) {
                TransitionManager.endTransitions(buttonContainer)
                sceneButtonsPreOrder.enter()
                sceneChanged = true
            } else {
                sceneChanged = false
            }
            buttonsEnabled = true
        } else {
            sceneButtonsTryPremium.enter()
            sceneChanged = true
        }

        val content = binding.prodItemContentContainer
        // The in-cart background follows the product's own cart state, not the bound cartState.
        val backgroundRes = if (isInCart) {
            R.drawable.product_list_item_in_cart_background
        } else {
            R.drawable.product_list_item_front_background
        }
        content.background = ContextCompat.getDrawable(content.context, backgroundRes)
        // Enabled state is applied only after a scene change, when the buttons are newly inflated.
        // setupButtons then sets the add and pre-order buttons' enabled state again from the cap.
        if (sceneChanged) {
            buttonContainer.setEnabledRecursively(buttonsEnabled)
        }
        setupButtons()

        // After the quantity dialog, a rise in quantity shows the same-day delivery tooltip under
        // the counter. Example: quantityBeforeDialog 2 and quantity 4 look for a tooltip with a
        // trigger of 4 or less.
        val pieceCount: TextView? = sceneButtonsAddRemove.sceneRoot.findViewById(R.id.pieceCount)
        if (pieceCount != null) {
            val previousQuantity = quantityBeforeDialog
            if (previousQuantity != null) {
                val currentQuantity = quantity
                if (previousQuantity < currentQuantity) {
                    val latestProduct = this.product
                    if (latestProduct != null) {
                        showTooltip(
                            currentQuantity,
                            latestProduct.currentStock?.maxBasketAmount ?: Int.MAX_VALUE,
                            latestProduct.tooltips,
                            pieceCount,
                            true
                        )
                    }
                    quantityBeforeDialog = null
                }
            }
        }

        val image = binding.prodItemImage
        loadImage(image, product.image, ImageSize.LIST, context)
        // The image is greyed out only when the product can be neither bought nor pre-ordered.
        if (!inStock && !canPreorder()) {
            image.desaturate()
        } else {
            image.saturate()
        }
        // Shared-element transitions match views by this name, which is taken from product.image.
        ViewCompat.setTransitionName(image, product.image)
        setupTopMessage(product)
        contentContainer.show()
        binding.back.show()
    }

    /**
     * Clears the name, image, tags and badges and hides the content container. The price block and
     * the button scene are left as they were.
     */
    private fun showEmptyContainer() {
        binding.prodItemName.text = null
        val image = binding.prodItemImage
        image.setImageResource(R.drawable.img_image_placeholder)
        image.setImageDrawable(null)
        binding.prodHasLastMinute.visibility = View.GONE
        val sizeTag = binding.productSizeTag.root
        sizeTag.visibility = View.GONE
        sizeTag.text = null
        val infoTag = binding.productInfoTag.root
        infoTag.text = null
        infoTag.visibility = View.GONE
        badgeAdapter.submitList(emptyList())
        binding.badges.visibility = View.GONE
        contentContainer.hideView()
    }

    /**
     * A null or empty description hides the label. A non-null description, even an empty one,
     * still sets the sale colour.
     */
    fun setupSaleDescription(description: String?) {
        val saleDescription = binding.prodItemPriceContainer.saleDescription
        val text = description?.takeIf { it.length > 0 }
        if (text != null) {
            saleDescription.text = text
            saleDescription.show()
        } else {
            saleDescription.hideView()
        }
        if (description != null) {
            binding.prodItemPriceContainer.saleDescription.setTextColor(
                ContextCompat.getColor(context, R.color.product_price_sale)
            )
        }
    }

    /**
     * Mature-only badges are never listed. The list is shown only when the product is in stock and
     * at least one badge remains.
     */
    fun setupBadges(badges: List<BadgeVO>, inStock: Boolean) {
        val visibleBadges = ArrayList<BadgeVO>()
        for (badge in badges) {
            if (badge.style != ProductBadge.MATURE_ONLY) {
                visibleBadges.add(badge)
            }
        }
        badgeAdapter.submitList(visibleBadges)
        binding.badges.visibility = if (inStock && visibleBadges.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Stores the variant and redraws the prices at once. Nothing is drawn if no product has been
     * bound yet.
     */
    fun setAbTestPricingVariant(abTestVariant: PricingVariantEnum) {
        pricingVariant = abTestVariant
        setupPrices()
    }
}

/** Density-independent pixels to whole pixels on this display, rounded. */
private fun dpToPx(context: Context, dp: Int): Int =
    Math.round(dp * context.resources.displayMetrics.density)

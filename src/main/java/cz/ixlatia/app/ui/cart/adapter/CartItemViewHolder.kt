/*
 * Binds one product row of the cart and keeps it in step with two LiveData sources: prices, which
 * fill the multipack hint, and stock, whose latest value is cached in stockState. onBindItem
 * subscribes with observeForever and onRecycleItem unsubscribes, so every bind must be matched by
 * a recycle before the holder is reused or dropped. If it is not, the observers keep updating a
 * stale row. showTooltip is called from outside with the old and new quantity, and it reads
 * stockState to decide whether a crate top-up may be sent through cartActions.
 */
package cz.ixlatia.app.ui.cart.adapter

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import databinding.ListItemCartProductBinding
import app.cart.items.StockVo
import app.cart.items.CartItem
import app.cart.items.PricePrefixLabels
import com.skydoves.balloon.Balloon
import com.sezamo.app.R
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.common.context
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.price.PriceSkeleton
import cz.ixlatia.domain.model.product.ProductPricesData
import cz.ixlatia.domain.model.product.Tooltip
import cz.ixlatia.domain.model.product.TooltipType
import app.ui.scale.TooltipFactory
import androidx.lifecycle.findViewTreeLifecycleOwner

class CartItemViewHolder(
    val binding: ListItemCartProductBinding,
    val priceRepository: StockProvider,
    val stockRepository: StockFlowProvider,
    val cartActions: CartAdapter.CartListener,
) : CartViewHolder(binding.root) {

    var item: CartItem.ProductItem? = null
    var pendingCount: Int = 0
    /**
     * Holds the last balloon created, checked so a new tooltip never opens while one is still
     * showing.
     */
    var tooltipBalloon: Balloon? = null
    var cachedCount: Int? = null
    /**
     * Both sources are kept so the exact LiveData that was observed can be unsubscribed later.
     */
    var pricesSource: LiveData<Resource<ProductPricesData?>>? = null
    var stockSource: LiveData<Resource<StockVo?>>? = null
    var stockState: StockVo = StockVo(emptyList(), 0)

    val pricesObserver = Observer<Resource<ProductPricesData?>> { resource ->
        when (resource) {
            is Resource.Success -> {
                // Only a Success carrying a MULTIPACK price, for an item with a remaining amount,
                // changes the hint; any other resource leaves the hint as it was.
                resource.data?.price(PriceType.MULTIPACK)?.price?.let { priceVo ->
                    val item = item ?: return@let
                    val multiPackRemaining = item.multiPackRemainingAmount ?: return@let
                    buildString {
                        val remaining = multiPackRemaining.toInt()
                        append(
                            context.getString(
                                R.string.product_detail_multipack_label,
                                remaining,
                                CurrencyFormatter.formatPrice(priceVo.price, priceVo.currencyCode),
                            ),
                        )
                    }.also {
                        binding.multipackHint.text = it
                        binding.multipackHint.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Null data resets the cache to the same empty StockVo used at construction.
     */
    val stockObserver = Observer<Resource<StockVo?>> { resource ->
        this.stockState = resource.data ?: StockVo(emptyList(), 0)
    }

    override fun onBindItem() {
        val item = item ?: return
        // Prices are observed only when the item has a multipack remaining amount, while stock is
        // observed for every item.
        if (item.multiPackRemainingAmount?.toInt() != null) {
            observePrices()
        }
        observeStock()
    }

    override fun onRecycleItem() {
        // observeForever is not bound to a lifecycle, so both observers have to be removed by hand
        // here.
        pricesSource?.apply {
            removeObserver(pricesObserver)
        }
        pricesSource = null
        stockSource?.apply {
            removeObserver(stockObserver)
        }
        stockSource = null
    }

    fun observePrices() {
        // The old source is unsubscribed first so a rebind never registers the observer twice, and
        // the new source is stored even when pending.get() is false so a later removal still
        // targets it.
        pricesSource?.apply {
            removeObserver(pricesObserver)
        }
        val item = item ?: return
        val source = priceRepository.getStock(item.productId)
        pricesSource = source
        source.takeIf { pending.get() }?.apply {
            observeForever(pricesObserver)
        }
    }

    fun observeStock() {
        stockSource?.apply {
            removeObserver(stockObserver)
        }
        val item = item ?: return
        val source = stockRepository.getStockFlow(item.productId, item.priceId)
        stockSource = source
        source.takeIf { pending.get() }?.apply {
            observeForever(stockObserver)
        }
    }

    /**
     * Fades the multipack hint in, so a newly reached multipack offer catches the eye.
     */
    fun animateMultipackHint() {
        // Alpha is reset first so the fade starts from invisible even when the hint is already
        // visible.
        binding.multipackHint.alpha = 0f
        binding.multipackHint.animate().alpha(1f).start()
    }

    fun formatPrice(price: PriceSkeleton) = buildString {
        // Example: with no prefix the result is just the formatted total with no leading space;
        // with a prefix, its label and one space come first.
        price.prefix?.let {
            append(PricePrefixLabels.getPrefixLabel(it, context))
        }
        if (isNotEmpty()) append(' ')
        append(CurrencyFormatter.formatPrice(price.total, price.currency))
    }

    fun showTooltip(
        oldCount: Int,
        newCount: Int,
        tooltips: List<Tooltip>,
        view: View,
        isSameDayDelivery: Boolean,
    ) {
        // Nothing is shown when the row held no quantity before the change.
        if (oldCount <= 0) return

        // With same-day delivery, the first SAME_DAY_DELIVERY_DISCOUNT tooltip whose trigger is at
        // most oldCount wins; otherwise the first tooltip of any type whose trigger equals
        // oldCount wins.
        val tooltip = tooltips.firstOrNull {
            if (isSameDayDelivery) {
                it.triggerAmount <= oldCount && it.type == TooltipType.SAME_DAY_DELIVERY_DISCOUNT
            } else {
                it.triggerAmount == oldCount
            }
        } ?: return
        val message = tooltip.message
        var onOperationClick: ((View) -> Unit)? = null
        var isActionable = true
        if (tooltip.actionable && tooltip.type == TooltipType.CRATES) {
            // Tops the cart up to the next full crate when the stock allows it
            onOperationClick = {
                val item = this@CartItemViewHolder.item
                if (item != null && tooltip.isSoldByCrate) {
                    val size = tooltip.size
                    val quantity = item.amountInCart
                    // Example: crate size 6 with 4 in the cart gives a top-up of 2, which is sent
                    // only if 6 fits in the cached available stock; with 6 in the cart, the top-up
                    // is a whole crate of 6.
                    if (size - quantity % size + quantity <= stockState.available) {
                        val amount = tooltip.size - quantity % tooltip.size
                        cartActions.onQuantityChanged(amount, CartSource.Cart, item)
                    }
                }
            }
            val size = tooltip.size
            val triggerAmount = tooltip.triggerAmount
            val mod = oldCount % size
            // Example: size 6, trigger 4 and oldCount 4 give mod 4 and a needed count of 6, so the
            // tooltip shows for newCount 6 but not for 5. Other tooltip types stay actionable and
            // get no callback.
            isActionable = mod == triggerAmount && (size - mod) + oldCount <= newCount
        }
        if (isActionable && tooltipBalloon?.isShowing != true) {
            // findViewTreeLifecycleOwner() must find an owner, so the view has to be attached to a
            // tree that has one.
            val balloon = TooltipFactory.createButtonTooltip(
                context,
                view.findViewTreeLifecycleOwner()!!,
                text = message,
                callback = onOperationClick,
                title = if (tooltip.type == TooltipType.SAME_DAY_DELIVERY_DISCOUNT) {
                    "tooltipSameDayDeliveryDiscount"
                } else {
                    "tooltip"
                },
            )
            // The stored reference is replaced even when the factory returns null, and in that
            // case nothing is shown.
            tooltipBalloon = balloon
            balloon?.showAlignBottom(view)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

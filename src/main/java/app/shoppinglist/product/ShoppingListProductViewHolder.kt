/*
 * Binds one shopping-list product row each time responseObserver receives a Response. For each
 * non-null product it swaps the shimmer for the row content, then fills in the name, amount,
 * image, prices, availability message, find-similar button and cart summary, in that order. The
 * cart summary is written last, so it overwrites any availability text in txtMessage. Button state
 * comes from updateButtons, which runs only when selectedList is set, so that field has to be
 * assigned before a response arrives. Price text comes from PriceBinder and from formatPrice, and
 * the two handle methods forward user actions to the listener.
 */
package app.shoppinglist.product

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.shoppinglist.model.ShoppingListProductVo
import app.ui.binding4.ShoppingListProductBinding
import com.sezamo.app.R
import cz.ixlatia.app.ui.homepage.DispatchingClickListener
import cz.ixlatia.app.ui.shoppinglists.ListItem
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.context
import cz.ixlatia.common.getStringForHolder
import cz.ixlatia.common.hideView
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.saturate
import cz.ixlatia.common.show
import cz.ixlatia.domain.common.Response
import product.data.ProductQuantityData

class ShoppingListProductViewHolder(
    val binding: ShoppingListProductBinding,
    val listener: ShoppingListAdapter.ShoppingListListener,
    val source: ShoppingListAdapter.ProductStateProvider,
) : RecyclerView.ViewHolder(binding.root){

    /**
     * Holds the last non-null product from a response. It is set before any view is bound, and a
     * null product leaves the previous value in place.
     */
    var currentProduct: ShoppingListProductVo? = null
    /**
     * List entry whose amount updateButtons checks against stock. While it is null, the add and
     * tooltip buttons are left as they were.
     */
    var selectedList: ListItem.Product? = null
    private val viewModel by lazy { PriceBinder }

    var responseLiveData: LiveData<Response<ShoppingListProductVo?>>? = null

    /**
     * A response without a product changes nothing, so the shimmer stays visible until a product
     * arrives.
     */
    val responseObserver = Observer<Response<ShoppingListProductVo?>> { response ->
        val product = response.peek()
        if (product != null) {
            currentProduct = product

            with(product) {
                // The listener is set again on every response, so a click always carries the
                // latest product.
                binding.root.setOnClickListener(DispatchingClickListener(2, this@ShoppingListProductViewHolder, product))

                binding.shoppingListProduct.isVisible = true
                binding.shimmerFrame.isVisible = false
                binding.txtMessage.isVisible = false

                binding.productName.text = name

                // The amount is hidden when textualAmount is null or empty.
                binding.amountBlock.amountText.run {
                    text = textualAmount

                    if (!textualAmount.isNullOrEmpty()) {
                        isVisible = true
                    } else {
                        isVisible = false
                    }
                }

                // Both branches call saturate(), and only the alpha differs: 0.6 for a preorder
                // product that is unavailable, 1.0 for every other product.
                binding.publishProductImage.run {
                    loadImageWithDefaults(image, size = ImageSize.LIST, context = context)

                    if (preorderEnabled && !isAvailable) {
                        saturate()
                        alpha = 0.6f
                    } else {
                        saturate()
                        alpha = 1.0f
                    }
                }

                // Without a normal price the price views are left untouched, so a recycled row
                // keeps the text it showed before.
                normalPriceExtended?.let {
                    viewModel.bindPriceViews(
                        normalPrice = it.price,
                        salePrice = currentPriceExtended,
                        productCategoryType = saleType,
                        isAproxPrice = variableWeight,
                        amount = 1,
                        context = context,
                        priceView = binding.price,
                        priceOldView = binding.priceOld
                    )
                }

                var additionalMessage: String? = unavailabilityReason
                if (!isAvailable) {
                    binding.txtMessage.setBackgroundResource(R.drawable.cart_conflict_message_severity_0_background)
                    binding.txtMessage.setTextColor(ContextCompat.getColor(binding.txtMessage.context, R.color.cart_conflict_message_severity_0_text_color))

                    // The cases are checked in order. An archived product gets the location label
                    // even if it is also premium-only. A premium-only product shows the premium
                    // label only to non-premium users. Any other unavailable product shows its own
                    // reason, or the generic text when there is none.
                    additionalMessage = when {
                        archived -> {
                            getStringForHolder(R.string.shopping_lists_product_not_available_in_location_label)
                        }
                        premiumOnly && !isUserPremium -> {
                            getStringForHolder(R.string.shopping_lists_product_only_for_premium_label)
                        }
                        else -> {
                            unavailabilityReason
                                ?: getStringForHolder(R.string.message_product_not_available)
                        }
                    }
                    binding.txtMessage.text = additionalMessage
                    binding.txtMessage.isVisible = true

                } else {
                    if (preorderEnabled && !isAvailable && !additionalMessage.isNullOrEmpty()) {
                        binding.txtMessage.setBackgroundResource(R.drawable.cart_conflict_message_severity_no_background)
                        binding.txtMessage.setTextColor(ContextCompat.getColor(binding.txtMessage.context, R.color.cart_conflict_message_severity_0_text_color))
                        binding.txtMessage.text = additionalMessage
                        binding.txtMessage.isVisible = true
                    }
                }

                // Find-similar is shown exactly when the product is unavailable.
                binding.btnFindSimilar.visibility = if (!isAvailable) View.VISIBLE else View.GONE

                selectedList?.also { it ->
                    updateButtons(this, it)
                }

                // The cart summary appears only when the product has a normal price and is in the
                // cart. It then replaces whatever txtMessage held, and it switches the message to
                // severity-1 colours.
                currentProduct?.also { product ->
                    val price = product.normalPriceExtended?.price
                    if (price != null) {
                        val cartState = cartState
                        if (cartState.isInCart) {
                            val context = binding.txtMessage.context
                            // The current price is used unless it is missing or its type is 1. In
                            // either of those cases the normal price times the cart amount is
                            // shown instead.
                            val priceStr =
                                product.currentPriceExtended?.takeIf { it.type != 1 }?.let { currentPrice ->
                                    when (product.saleType) {
                                        // Worked example with multipackCount 3, a normal price of
                                        // 20.0 and a multipack price of 15.0. A cart amount of 2
                                        // gives 2 × 20.0 = 40.0, and a cart amount of 3 gives 3 ×
                                        // 15.0 = 45.0.
                                        7 -> {
                                            // below the multipack count the normal price applies
                                            val qty = cartState.amount
                                            val unitPrice = when {
                                                qty < currentPrice.multipackCount -> price
                                                else -> currentPrice.price
                                            }
                                            formatPrice(unitPrice.price, qty, unitPrice.currencyCode, product.variableWeight)
                                        }
                                        else ->
                                            formatPrice(
                                                currentPrice.price.price,
                                                cartState.amount,
                                                currentPrice.price.currencyCode,
                                                product.variableWeight
                                            )
                                    }
                                } ?: formatPrice(price.price, cartState.amount, price.currencyCode, product.variableWeight)

                            // The label is filled with the cart amount and the total price for
                            // that amount.
                            binding.txtMessage.text =
                                context.getString(
                                    R.string.shopping_lists_product_already_in_cart_label,
                                    cartState.amount,
                                    priceStr
                                )
                            binding.txtMessage.setTextColor(ContextCompat.getColor(binding.txtMessage.context, R.color.cart_conflict_message_severity_1_text_color))
                            binding.txtMessage.setBackgroundResource(R.drawable.cart_conflict_message_severity_1_background)
                            binding.txtMessage.isVisible = true
                        }
                    }
                }
            }
        }
    }

    /**
     * The tooltip stands in for the add button when the list amount would exceed the stock: it
     * opens the cart amount choice for the product instead.
     */
    fun handleActionVisibility(product: ShoppingListProductVo?, item: ListItem.Product?) {
        // Nothing is sent unless both the product and the list item are present. The listener gets
        // the product's cart amount and its available stock.
        if (product == null || item == null) return
        listener.onProductClicked(
            ProductQuantityData(
                productId = product.id,
                priceId = product.currentPriceId,
                cartAmount = product.cartState.amount,
                available = product.available,
            )
        )
    }

    /** The row's action sheet (remove, find similar). */
    fun handleActionButtonVisibility(product: ShoppingListProductVo?, item: ListItem.Product) {
        listener.onProductAction(item, item.productId)
    }

    /**
     * Worked example with stock 5, cart amount 3 and list amount 3: 3 + 3 = 6 exceeds 5, so the
     * tooltip replaces the add button. With a cart amount of 0 the add button shows whatever the
     * list amount is.
     */
    fun updateButtons(product: ShoppingListProductVo, it: ListItem.Product) {
        if (product.isAvailable) {
            if (product.cartState.amount != 0 && product.cartState.amount + it.amount > product.available) {
                binding.btnAddToCart.hideView()
                binding.btnShowTooltip.show()
            } else {
                binding.btnAddToCart.show()
                binding.btnShowTooltip.hideView()
            }
        } else {
            // An unavailable product shows neither button. The observer shows find-similar for it
            // instead.
            binding.btnAddToCart.hideView()
            binding.btnShowTooltip.hideView()
        }
    }

    /**
     * Multiplies the unit price by the amount before formatting it, so a price of 12.5 with amount
     * 2 formats 25.0. A space is always appended after the number, even when no currency symbol is
     * found. Variable-weight products get the approximate prefix in front.
     */
    private fun formatPrice(price: Double, amount: Int, currencyCode: String?, variableWeight: Boolean): String {
        return buildString {
            if (variableWeight) {
                append(context.getString(R.string.product_price_prefix_aprox))
                append(" ")
            }

            append(CurrencyFormatter.formatNumber(price * amount))

            append(" ")

            CurrencyFormatter.getCurrencySymbol(currencyCode)?.also {
                append(it)
            }
        }
    }
}

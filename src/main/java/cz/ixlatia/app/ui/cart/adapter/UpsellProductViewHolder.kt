/*
 * Holds one upsell product card in the cart list and ties it to a LiveData of product details from
 * UpsellProvider. Binding reads the product id from itemData and attaches the shared
 * UpsellProductObserver with observeForever, only when pending.get() is true. Recycling detaches
 * the observer and drops the LiveData, so a recycled holder stops receiving updates. The scenes,
 * badge adapter and tracking helper are read by the observer while it renders.
 */
package cz.ixlatia.app.ui.cart.adapter

import androidx.lifecycle.LiveData
import app.productdetail.BadgeAdapter
import app.cart.items.UpsellModel
import com.sezamo.app.R
import cz.ixlatia.app.ui.cart.CartItemListener
import cz.ixlatia.common.context
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.domain.model.upsell.UpsellProductData
import cz.ixlatia.tracking.TrackingEventLogger
import android.transition.Scene
import viewbinding.ListItemUpsellProductBinding

class UpsellProductViewHolder(
    val binding: ListItemUpsellProductBinding,
    val productSource: UpsellProvider,
    val cartListener: CartItemListener,
    val placement: Int
) : CartViewHolder(binding.root) {

    var itemData: UpsellModel? = null
    var productLiveData: LiveData<Resource<UpsellProductData>>? = null
    val productObserver = UpsellProductObserver(this)
    /**
     * Both scenes are built once per holder over binding.frame, and the observer enters one of
     * them on each render.
     */
    val addRemoveCartHolder: Scene = Scene.getSceneForLayout(
        binding.frame,
        R.layout.component_upsell_list_item_add_remove_cart,
        context
    )

    val insertCartHolder: Scene = Scene.getSceneForLayout(
        binding.frame,
        R.layout.component_product_list_item_insert_cart_upsell,
        context
    )

    override fun onBindItem() {
        val data = itemData
        // An item without a product id leaves the current subscription untouched.
        data?.productId?.let {
            observeProduct(it.toLong())
        }
    }

    override fun onRecycleItem() {
        productLiveData?.removeObserver(productObserver)
        productLiveData = null
    }

    fun observeProduct(id: Long) {
        // Detaching from the previous LiveData first keeps a rebound holder from rendering two
        // different products.
        productLiveData?.removeObserver(productObserver)
        productLiveData = productSource.getUpsellProducts(id, itemData?.priceType)

        // observeForever is not tied to a lifecycle, so onRecycleItem is the only place here that
        // detaches the observer.
        if (pending.get()) {
            productLiveData?.observeForever(productObserver)
        }
    }

    val badgeAdapter = BadgeAdapter()

    /** The bound product's id, or null while no item is bound. */
    fun productId(): Long? = itemData?.productId

    /**
     * Builds a cart, sales, product event for the given id and attaches the bound item's
     * impression id, which is null for items that are not sponsored.
     */
    fun trackMonetizationEvent(type: MonetizationEvent.Type, productId: Long) {
        val impressionId = itemData?.impressionId
        val context = MonetizationEvent.Context(MonetizationEvent.Context.ContextType.CART, null)
        val component = MonetizationEvent.Component(MonetizationEvent.Component.ComponentType.SALES, null)
        val item = MonetizationEvent.Item(MonetizationEvent.Item.ItemType.PRODUCT, productId.toString(), null)

        val event = MonetizationEvent(
            eventType = type,
            context = context,
            component = component,
            item = item,
            impressionId = impressionId
        )

        TrackingEventLogger.track(event, false)
    }
}

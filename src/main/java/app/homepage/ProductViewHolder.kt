/*
 * Drives one homepage product cell. bind records which product it shows and asks the listener to
 * refresh its quantity, then observe subscribes the product and pricing observers to live data
 * from the homepage and pricing sources, and unobserve detaches them. Both observers read binding,
 * currentProductInfo, listId or discountSource back from this holder. Call bind before observe,
 * and unobserve before dropping the holder, because observeForever keeps observers until they are
 * removed.
 */
package app.homepage

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import aq.ProductBinding
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.ds.components.product.ProductListener
import product.data.ProductViewData
import tracking2.MonetizationInfo
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

class ProductViewHolder(
    val binding: ProductBinding,
    private val productSource: HomepageListener?,
    private val listener: ProductListener,
    val discountSource: ImpressionIdSource?,
    private val abTestPricingVariantSource: AbTestPricingVariantSource,
    private val componentType: MonetizationEvent.Component.ComponentType,
) : RecyclerView.ViewHolder(binding.root) {

    var currentProductInfo: ProductInfo? = null
    var productLiveData: LiveData<Resource<ProductViewData>>? = null
    var pricingVariantLiveData: LiveData<PricingVariant>? = null
    val listId: Long? = null

    private val productObserver = ProductObserver(this)
    private val pricingObserver = PricingVariantObserver(this)

    init {
        binding.productView.productViewClickListener = listener
        binding.productView.monetizationComponentType = componentType
    }

    fun bind(info: ProductInfo) = with(info) {
        listener.updateQuantity(
            productId,
            MonetizationInfo(
                impressionID = impressionId,
                position = index,
                teaserId = teaserId,
                monetizationComponentType = componentType,
            ),
            true
        )

        // On a first bind there is no earlier info, so the id counts as changed and the view is
        // cleared. Rebinding the same id keeps what is shown.
        val productIdChanged = currentProductInfo?.productId != productId
        currentProductInfo = info
        // A new product clears the view until its data arrives.
        if (productIdChanged) {
            binding.productView.bind(null, null, info.index, this@ProductViewHolder.listId, info.teaserId)
        }
    }

    fun unobserve() {
        productLiveData?.removeObserver(productObserver)
        productLiveData = null
        pricingVariantLiveData?.removeObserver(pricingObserver)
        pricingVariantLiveData = null
    }

    fun observe() {
        // Dropping earlier subscriptions first keeps each observer attached to at most one source.
        unobserve()

        // With no product info from bind, no product is loaded.
        currentProductInfo?.let {
            productLiveData?.removeObserver(productObserver)
            val liveData = productSource?.loadProduct(it)
            productLiveData = liveData
            liveData?.observeForever(productObserver)
        }

        // The pricing variant is observed only when product info is set.
        currentProductInfo?.let {
            pricingVariantLiveData?.removeObserver(pricingObserver)
            val liveData = abTestPricingVariantSource.getPricingVariant()
            pricingVariantLiveData = liveData
            liveData?.observeForever(pricingObserver)
        }
    }
}

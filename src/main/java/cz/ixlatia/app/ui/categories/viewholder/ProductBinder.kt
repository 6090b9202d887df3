/*
 * Connects a product view to two live sources for one list position: the product's loadable data
 * and the A/B pricing variant. bindProduct records which product and position are shown and must
 * run before startObserving. startObserving subscribes both observers only when productInfo is
 * set. stopObserving drops both and is called first on every start, so repeated starts never stack
 * subscriptions.
 */
package cz.ixlatia.app.ui.categories.viewholder

import androidx.lifecycle.LiveData
import aq.ProductBinding
import app.homepage.AbTestPricingVariantSource
import app.homepage.HomepageListener
import app.homepage.ImpressionIdSource
import cz.ixlatia.ds.components.product.ProductListener
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.product.PromotionType
import product.data.ProductViewData
import tracking2.MonetizationInfo
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

class ProductBinder(
    private val listener: ProductListener,
    private val abTestPricingVariantSource: AbTestPricingVariantSource,
    val impressionIdSource: ImpressionIdSource?,
    private val productSource: HomepageListener,
    val binding: ProductBinding
) {
    /**
     * Read by ProductResourceObserver for the index and teaser id passed to the view.
     */
    var productInfo: ProductInfo? = null
    var productData: LiveData<Resource<ProductViewData>>? = null
        private set
    var pricingData: LiveData<PricingVariant>? = null
        private set
    private val productObserver = ProductResourceObserver(this)
    private val pricingObserver = PricingVariantObserver(this)

    init {
        binding.productView.productViewClickListener = listener
    }

    fun bindProduct(adapterPosition: Int, productId: Long, homepageSource: String?, promotionType: PromotionType) {
        val existingId = productInfo?.productId
        // This is also true on the first bind, since a missing productInfo gives a null id that
        // never equals productId.
        val changed = !(existingId == productId)
        productInfo = ProductInfo(productId, null, adapterPosition, promotionType)
        val monetizationInfo =
            MonetizationInfo(homepageSource, position = adapterPosition)
        // Runs on every bind, whether or not the product changed.
        listener.updateQuantity(productId, monetizationInfo, false)
        if (changed) {
            // Clears the view only when a different product is bound, so the old product is not
            // shown while the new data loads. Rebinding the same id keeps the current content.
            binding.productView.bind(null, null, null, null)
        }
    }

    fun stopObserving() {
        productData?.removeObserver(productObserver)
        productData = null
        pricingData?.removeObserver(pricingObserver)
        pricingData = null
    }

    fun startObserving() {
        stopObserving()
        productInfo?.apply {
            productData?.removeObserver(productObserver)
            productData = productSource.loadProduct(this).also {
                it?.observeForever(productObserver)
            }
        }

        productInfo?.apply {
            pricingData?.removeObserver(pricingObserver)
            pricingData = abTestPricingVariantSource.getPricingVariant()
                .also { it?.observeForever(pricingObserver) }
        }
    }
}

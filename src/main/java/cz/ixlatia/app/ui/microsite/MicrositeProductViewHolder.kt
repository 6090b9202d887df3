/*
 * Shows a microsite product widget. On a click, it hands the product to a product binder with this
 * holder's adapter position, no extra data and the standard promotion type.
 */
package cz.ixlatia.app.ui.microsite

import cz.ixlatia.app.ui.categories.viewholder.ProductBinder
import cz.ixlatia.domain.model.microsite.MicrositeWidget
import cz.ixlatia.domain.model.product.PromotionType
import cz.ixlatia.ds.components.product.ProductListener
import app.homepage.AbTestPricingVariantSource
import app.homepage.HomepageListener
import app.homepage.ImpressionIdSource
import aq.ProductBinding

/**
 * Holder class for [MicrositeWidget.Product]
 *
 * @param productSource [HomepageListener]
 * @param listener product listener
 * @param abTestPricingVariantSource [AbTestPricingVariantSource]
 */
class MicrositeProductViewHolder(
    val productConfig: ProductBinding,
    val productSource: HomepageListener,
    val listener: ProductListener,
    val abTestPricingVariantSource: AbTestPricingVariantSource
) : MicrositeViewHolder<MicrositeWidget.Product>(productConfig.root) {

    val pricingSource: ImpressionIdSource? = null

    /**
     * The factory builds the binder only on the first access of value, and this holder then reuses
     * it.
     */
    val cartViewModel: Lazy<ProductBinder> = lazy(WidgetAdapterFactory(this))

    /**
     * Any widget other than a Product fails the cast with ClassCastException.
     */
    override fun onWidgetClicked(widget: MicrositeWidget) {
        widget as MicrositeWidget.Product
        cartViewModel.value.bindProduct(
            absoluteAdapterPosition,
            widget.id,
            null,
            PromotionType.STANDARD
        )
    }
}

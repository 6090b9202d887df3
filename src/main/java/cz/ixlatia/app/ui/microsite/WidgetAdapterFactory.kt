/*
 * Builds a new ProductBinder on each invoke from the listener, pricing variant source, pricing
 * source, product source and config of a MicrositeProductViewHolder.
 */
package cz.ixlatia.app.ui.microsite

import cz.ixlatia.app.ui.categories.viewholder.ProductBinder

class WidgetAdapterFactory(
    private val fragment: MicrositeProductViewHolder,
) : () -> ProductBinder {

    override fun invoke(): ProductBinder {
        return ProductBinder(
            fragment.listener,
            fragment.abTestPricingVariantSource,
            fragment.pricingSource,
            fragment.productSource,
            fragment.productConfig,
        )
    }
}

/*
 * Forwards a click on any view to the adapter's listener as a product event, carrying the given
 * pharmacy info item.
 */
package cz.ixlatia.app.ui.product.adapters.tabs.productInfo

import android.view.View
import cz.ixlatia.app.vm.product.ProductDetailListItem

class NutrientClickListener(
    private val adapter: ProductInfoAdapter,
    private val item: ProductDetailListItem.PharmacyInfoItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.listener.onProductEvent(item)
    }
}

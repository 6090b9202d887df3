package cz.ixlatia.app.ui.product.adapters.tabs.productInfo

import android.view.View
import cz.ixlatia.app.vm.product.ProductListItem2

class NutrientClickListener(
    private val adapter: ProductInfoAdapter,
    private val item: ProductListItem2.PharmacyInfoItem
) : View.OnClickListener {

    /**
     * Forwards the pharmacy info item bound at construction. The click does not use the view
     * itself.
     */
    override fun onClick(view: View) {
        adapter.listener.onProductEvent(item)
    }
}

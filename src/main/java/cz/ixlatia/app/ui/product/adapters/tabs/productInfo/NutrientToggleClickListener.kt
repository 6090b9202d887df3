/*
 * On click, asks the adapter's listener to toggle a show-more/less section, passing the item's
 * type and the inverse of its flag; for example, isExpanded true sends false.
 */
package cz.ixlatia.app.ui.product.adapters.tabs.productInfo

import android.view.View
import cz.ixlatia.app.vm.product.ProductDetailListItem

class NutrientToggleClickListener(
    private val adapter: ProductInfoAdapter,
    private val item: ProductDetailListItem.ShowMoreLessItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.listener.onProductStateChanged(item.showMoreLessType, !item.isExpanded)
    }
}

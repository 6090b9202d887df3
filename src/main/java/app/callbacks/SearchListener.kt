/*
 * Gathers the filter, navigation, category, item click, seller, message, product and cart listener
 * interfaces into one type. It gives every method it overrides an empty default body. An
 * implementer overrides only the callbacks it needs, and any event it does not override is
 * ignored.
 */
package app.callbacks

import android.view.View
import app.navigation.NavigationItem
import product.data.ProductAddData
import product.data.ProductClickData
import product.data.ProductQuantityData
import product.data.ProductRemoveData
import cz.ixlatia.app.ui.cart.CartItemListener
import cz.ixlatia.app.ui.categories.FilterListener
import cz.ixlatia.app.ui.common.ItemClickListener
import cz.ixlatia.app.ui.search.adapter.SearchCategoryAdapter
import cz.ixlatia.app.ui.search.adapter.SearchSellerAdapter
import cz.ixlatia.app.ui.topnavigation.TopNavigationAdapter
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.product.ProductRoot
import cz.ixlatia.ds.components.product.ProductListener
import search.items.SearchListItem
import tracking2.MonetizationInfo

interface SearchListener :
    FilterListener,
    TopNavigationAdapter.NavItemClickListener,
    SearchCategoryAdapter.CategoryClickListener,
    ItemClickListener<SearchListItem>,
    SearchSellerAdapter.SellerClickListener,
    MessageCallback,
    ProductListener,
    CartItemListener {

    /**
     * There are two onItemClick overloads: this one takes a category item, while the one taking a
     * View and a SearchListItem comes from ItemClickListener. Overriding one does not cover the
     * other.
     */
    override fun onItemClick(item: SearchListItem.Category.CategoryItem) {}

    override fun onSellerClick(item: SearchListItem.PharmaFooterItem.PharmaFooterLink) {}

    override fun onItemSelected(item: ProductQuantityData) {}

    /**
     * onProductRemoved is overloaded as well. This one takes only a product id, and the other
     * takes a ProductRoot and a CartSource.
     */
    override fun onProductRemoved(productId: Long) {}

    override fun updateQuantity(productId: Long, monetizationInfo: MonetizationInfo?, isSelected: Boolean) {}

    override fun onDismiss() {}

    override fun onMessage(text: String) {}

    override fun onProductSelected(productId: Long, monetizationInfo: MonetizationInfo?) {}

    override fun onItemClick(view: View, item: SearchListItem?) {}

    override fun onSectionRefresh() {}

    override fun onProductRemoved(item: ProductRoot, source: CartSource) {}

    override fun onProductNoteChanged(item: ProductRoot, note: String) {}

    /**
     * Quantity changes arrive together with the CartSource that raised them, and this default
     * drops them.
     */
    override fun onQuantityChanged(quantity: Int, source: CartSource, item: ProductRoot) {}

    override fun onNavItemClick(item: NavigationItem.LabeledItem) {}

    override fun onFilterSelected(filter: FilterSelectedOption) {}

    override fun onFilterClear() {}

    override fun onFilterApply() {}

    override fun onFilterDismiss() {}

    override fun onFilterReset() {}

    override fun openDetail(data: ProductAddData) {}

    override fun showDialog(data: ProductClickData) {}

    override fun openSheet(data: ProductRemoveData) {}
}

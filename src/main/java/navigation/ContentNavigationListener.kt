package navigation

import cz.ixlatia.common.ProductQuantity

/**
 * What the screens inside the bottom navigation ask of the content host: open a category, a
 * product, the vouchers, a web page, an app link or a cart link. ContentFragment sets one in each
 * holder that the screens read.
 */
interface ContentNavigationListener {
    fun onCategoryClick(categoryId: Long)

    fun onLinkClick(link: ProductQuantity)

    fun onProductClick(ean: Long, saleId: Long?)

    fun onVouchersClick()

    fun onDeeplinkClick(link: String)

    fun onUrlClick(url: String)
}

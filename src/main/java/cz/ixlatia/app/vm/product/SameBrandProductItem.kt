/*
 * Wraps product info as a same-brand list item identified by the product's productId.
 */
package cz.ixlatia.app.vm.product

import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.homepage.ProductInfo

data class SameBrandProductItem(val productInfo: ProductInfo) : ListItem {
	override val itemId: Long get() = productInfo.productId

	override fun toString(): String = "SameBrandProduct(productInfo=$productInfo)"
}

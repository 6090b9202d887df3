/*
 * Holds a product's detail and its cart state, either of which may be null.
 */
package cz.ixlatia.app.vm.product

import cz.ixlatia.domain.model.CartState
import app.model.product.ProductDetailVo

data class ProductCartInfo(val product: ProductDetailVo?, val cartState: CartState?) {
    override fun toString(): String = "ProductInfo(product=$product, cartState=$cartState)"
}

/*
 * Binds successfully loaded product data into the holder's product view, with an impression id
 * from the holder's discount source and the holder's position, list id and teaser id.
 */
package app.homepage

import androidx.lifecycle.Observer
import cz.ixlatia.domain.common.Resource
import product.data.ProductViewData

class ProductObserver(private val holder: ProductViewHolder) : Observer<Resource<ProductViewData>> {

    override fun onChanged(productRes: Resource<ProductViewData>) {
        val listId = holder.listId
        if (productRes is Resource.Success) {
            // Other states and empty data leave the view unchanged.
            val data = productRes.data ?: return
            val product = data.withImpressionId(holder.discountSource?.getImpressionId(data.id))
            holder.binding.productView.bind(
                product,
                product.cartState,
                holder.currentProductInfo?.index,
                listId,
                holder.currentProductInfo?.teaserId
            )
        }
    }
}

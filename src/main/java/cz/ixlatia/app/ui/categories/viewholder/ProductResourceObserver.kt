/*
 * Binds each successfully loaded product into the binder's view, adding the impression id the
 * source gives for that product id. Processing and Error states, and Success with null data,
 * return without touching the view, so the last bound product stays.
 */
package cz.ixlatia.app.ui.categories.viewholder

import androidx.lifecycle.Observer
import cz.ixlatia.domain.common.Resource
import product.data.ProductViewData

class ProductResourceObserver(private val holder: ProductBinder) : Observer<Resource<ProductViewData>> {
    override fun onChanged(productRes: Resource<ProductViewData>) {
        holder.run {
            // resource bind, if possible
            if (productRes !is Resource.Success<*>) return
            val forData = productRes.data as ProductViewData? ?: return
            val updatedData = forData.withImpressionId(impressionIdSource?.getImpressionId(forData.id))
            binding.productView.bind(
                updatedData,
                updatedData.cartState,
                productInfo?.index,
                null,
                productInfo?.teaserId
            )
        }
    }
}

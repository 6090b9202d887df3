package app.homepage

import androidx.lifecycle.LiveData
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.homepage.ProductInfo
import product.data.ProductViewData

/**
 * Gives a product tile the live data of the product it shows.
 */
interface HomepageListener {
    fun loadProduct(productInfo: ProductInfo): LiveData<Resource<ProductViewData>>
}

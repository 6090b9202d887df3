package productdata

import cz.ixlatia.domain.model.product.ProductListData
import product.data.ProductViewData
import product.toProductViewData as mapToProductViewData

/** [product.toProductViewData] under the package the premium profile imports it from. */
fun ProductListData.toProductViewData(impressionId: String?): ProductViewData = mapToProductViewData(impressionId)

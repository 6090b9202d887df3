/*
 * Reduces a product base resource to its main category id while keeping the Success, Processing or
 * Error state and the error's source, message and type; missing data gives a null id.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductBase

object ProductBaseCategoryMapper : ((Resource<ProductBase>) -> Resource<Long?>) {

    override fun invoke(productBaseRes : Resource<ProductBase>) : Resource<Long?> {
        return when(productBaseRes){
            is Resource.Success -> {
                Resource.Success(productBaseRes.data?.mainCategoryId)
            }
            is Resource.Processing -> {
                Resource.Processing(productBaseRes.data?.mainCategoryId)
            }
            is Resource.Error -> {
                Resource.Error(productBaseRes.source,productBaseRes.message,productBaseRes.data?.mainCategoryId,productBaseRes.type)
            }
        }
    }
}

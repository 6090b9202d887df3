/*
 * Merges a category base resource and a product ids resource into one CategoryBeltData resource.
 * Two successes that both carry data produce a success. A success missing either payload produces
 * an error that names which part is present. Any processing input then overrides that result, and
 * any error input overrides everything with a copy of the first error.
 */
package cz.ixlatia.framework.usecases.category

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.isAllSuccess
import cz.ixlatia.domain.common.isAnyError
import cz.ixlatia.domain.common.isAnyProcessing
import cz.ixlatia.domain.model.category.CategoryBase
import cz.ixlatia.domain.model.category.CategoryBeltData
import cz.ixlatia.domain.model.category.CategoryProductIdsWrapper

internal fun combineCategoryWithProducts(baseResource: Resource<*>, productIdsResource: Resource<*>): Resource<*> {
    val resources = listOf(baseResource, productIdsResource)
    lateinit var output: Resource<*>
    if (resources.isAllSuccess()) {
        val base = (baseResource as Resource.Success<CategoryBase>).data
        val prodIdsWrapper = (productIdsResource as Resource.Success<CategoryProductIdsWrapper>).data
        output = if (base != null
            && prodIdsWrapper != null
        ) {
            Resource.Success(
                CategoryBeltData(
                    categoryBase = base,
                    productIdsWrapper = prodIdsWrapper,
                )
            )
        } else {
            // Example: a base is present and the ids wrapper is null, so the message ends with
            // "base: true, prodIdsWrapper: false".
            Resource.Error(
                ErrorSource.THROWABLE,
                "Some data missing. Available -> base: ${base != null}, prodIdsWrapper: ${prodIdsWrapper != null}"
            )
        }
    }
    // Later checks take precedence: an error wins over processing
    if (resources.isAnyProcessing()) {
        output = Resource.Processing<CategoryBeltData>()
    }
    if (resources.isAnyError()) {
        // If both inputs failed, the base error is copied because it comes first in the list, and
        // the product ids error is lost.
        output = resources.first { it is Resource.Error }
            .let { it as Resource.Error<*> }
            .let { Resource.Error<CategoryBeltData>(it.source, it.message) }
    }
    return output
}

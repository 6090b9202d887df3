/*
 * Wraps a grouping result in Resource.Success for downstream consumers.
 */
package cz.ixlatia.framework.usecases.cart

import cz.ixlatia.domain.common.Resource

internal object SuccessWrapper {
    val instance: (ProductGroupResult) -> Resource.Success<ProductGroupResult> = { Resource.Success(it) }
}

/*
 * Accepts every Resource except Processing ones, so in-progress emissions are dropped.
 */
package cz.ixlatia.framework.usecases.category

import cz.ixlatia.domain.common.Resource

internal object NotProcessingPredicate : (Resource<*>) -> Boolean {
    override fun invoke(resource: Resource<*>) = resource !is Resource.Processing<*>
}

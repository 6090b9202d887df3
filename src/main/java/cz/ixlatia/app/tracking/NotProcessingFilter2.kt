/*
 * Predicate that rejects resources in the Processing state and passes every other state.
 */
package cz.ixlatia.app.tracking

import cz.ixlatia.domain.common.Resource

object NotProcessingFilter2 : (Resource<*>) -> Boolean {
    override fun invoke(resource: Resource<*>): Boolean {
        return resource !is Resource.Processing
    }
}

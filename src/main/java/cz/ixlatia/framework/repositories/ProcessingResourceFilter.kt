/*
 * Predicate that is true only for Resource.Processing values, whatever their payload type.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource

object ProcessingResourceFilter : (Resource<*>) -> Boolean {
    override fun invoke(resource: Resource<*>): Boolean = resource is Resource.Processing<*>
}

/*
 * Function object returning true only for Resource values in the Processing state.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource

object ProcessingPredicate : (Resource<*>) -> Boolean {

    override fun invoke(resource: Resource<*>): Boolean {
        return resource is Resource.Processing
    }
}

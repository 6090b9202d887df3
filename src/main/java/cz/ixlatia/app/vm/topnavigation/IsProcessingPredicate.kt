/*
 * Predicate that is true only for Resource.Processing values, whatever their data.
 */
package cz.ixlatia.app.vm.topnavigation

import cz.ixlatia.domain.common.Resource

object IsProcessingPredicate : (Resource<*>) -> Boolean {
    override fun invoke(it: Resource<*>): Boolean {
        return it is Resource.Processing
    }
}

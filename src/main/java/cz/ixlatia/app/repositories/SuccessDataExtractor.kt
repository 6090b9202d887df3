/*
 * Returns a success resource's list, or an empty list for null data or any other state.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.Resource

object SuccessDataExtractor : (Resource<out List<*>>) -> List<*> {
    override fun invoke(resource: Resource<out List<*>>): List<*> =
        if (resource is Resource.Success) resource.data ?: emptyList<Any>() else emptyList<Any>()
}

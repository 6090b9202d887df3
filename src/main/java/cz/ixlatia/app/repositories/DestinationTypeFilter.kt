/*
 * Narrows a Resource holding destinations to a DestinationGroup of only those whose type equals
 * the configured one. It keeps the Resource state, and for errors it also keeps source, message
 * and type.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.app.models.Destination
import cz.ixlatia.domain.common.Resource
import app.order.options.DestinationGroup

class DestinationTypeFilter(
    private val type: Destination.Type,
) : (Resource<List<Destination>>) -> Resource<DestinationGroup?> {
    override fun invoke(
        resource: Resource<List<Destination>>,
    ): Resource<DestinationGroup?> = when (resource) {
        is Resource.Success -> Resource.Success(
            data = resource.data?.filter { it.type == type }?.run {
                DestinationGroup(destinations = this, type = type)
            },
        )
        is Resource.Processing -> Resource.Processing(
            data = resource.data?.filter { it.type == type }?.run {
                DestinationGroup(destinations = this, type = type)
            },
        )
        is Resource.Error -> Resource.Error(
            source = resource.source,
            message = resource.message,
            data = resource.data?.filter { it.type == type }?.run {
                DestinationGroup(destinations = this, type = type)
            },
            type = resource.type,
        )
    }
}

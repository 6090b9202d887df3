/*
 * Wraps a destination resource's data in DestinationCheckResult.Changed while keeping the
 * resource's state. An Error keeps its source, message and type, and a resource without data
 * carries null.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.models.DestinationCheckResult
import cz.ixlatia.domain.common.Resource

object DestinationChangedMapper : (Resource<Destination>) -> Resource<DestinationCheckResult.Changed?> {
    override fun invoke(resource: Resource<Destination>): Resource<DestinationCheckResult.Changed?> {
        val changed = resource.data?.let { DestinationCheckResult.Changed(it) }
        return when (resource) {
            is Resource.Success -> Resource.Success(changed)
            is Resource.Processing -> Resource.Processing(changed)
            is Resource.Error -> Resource.Error(resource.source,resource.message, changed, resource.type)
        }
    }
}

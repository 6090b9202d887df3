/*
 * Keeps a resource's state but replaces its data with Unit when present or null when absent, so
 * callers learn only whether data existed.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

object OptionalDataMapper : (Resource<Optional<*>>) -> Resource<Unit?> {
    override fun invoke(result: Resource<Optional<*>>): Resource<Unit?> {
        // Error keeps its source, message and type.
        val data = result.data?.let { Unit }
        return when (result) {
            is Resource.Success -> Resource.Success(data = data)
            is Resource.Processing -> Resource.Processing(data = data)
            is Resource.Error -> Resource.Error(result.source, result.message, data, result.type)
        }
    }
}

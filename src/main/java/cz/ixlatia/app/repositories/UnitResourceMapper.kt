/*
 * Keeps a resource's kind, and for errors its source, message and type, but replaces any payload
 * with Unit. A null payload stays null, so callers can still tell data from none.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.Resource

internal object UnitResourceMapper : (Resource<*>) -> Resource<Unit> {
    override fun invoke(result: Resource<*>): Resource<Unit> {
        return when (result) {
            is Resource.Success -> Resource.Success(result.data?.let { Unit })
            is Resource.Processing -> Resource.Processing(result.data?.let { Unit })
            is Resource.Error -> Resource.Error(
                source = result.source,
                message = result.message,
                data = result.data?.let { Unit },
                type = result.type
            )
        }
    }
}

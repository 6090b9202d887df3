/*
 * Drops the Optional payload of a Resource and keeps only its state, turning it into a Resource of
 * Unit.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

object OptionalUnitResourceMapper : Function1<Resource<Optional<*>>, Resource<Unit>> {
    override fun invoke(result: Resource<Optional<*>>): Resource<Unit> {
        return when (result) {
            is Resource.Success -> {
                // Any non-null Optional becomes Unit, whatever it holds; only null data stays
                // null.
                val data = result.data?.let { Unit }
                Resource.Success(data)
            }

            is Resource.Processing -> {
                val data = result.data?.let { Unit }
                Resource.Processing(data)
            }

            is Resource.Error -> {
                val data = result.data?.let { Unit }
                // Error source, message and type pass through unchanged.
                Resource.Error(result.source, result.message, data, result.type)
            }
        }
    }
}

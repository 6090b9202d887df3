/*
 * Splits a map of per-key Resource results into the values that succeeded and the keys that
 * failed.
 */
package cz.ixlatia.domain.model

import cz.ixlatia.domain.common.Resource

open class MultiResult<KEY, VALUE>
(private val data: Map<KEY, Resource<VALUE>?>) {
    fun getAvailable() : List<Resource<VALUE>> {
        return data.filterValues {it is Resource.Success<VALUE>}
            .map { it.value!! }
    }

    fun getAvailableBases(): List<VALUE> {
        // Success entries whose data is null are dropped.
        return getAvailable().mapNotNull{ it.data }
    }

    fun getUnavailable(): List<KEY> {
        // A null map entry counts as unavailable. A Resource that is neither Success nor Error
        // shows up in neither list.
        return data.filterValues { it is Resource.Error<VALUE> || it == null}
            .map { it.key }
    }
}

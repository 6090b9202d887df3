/*
 * Identifies a store by id and type, with a zone id that may be null.
 */
package cz.ixlatia.domain.model.store

data class Store(
        val id: Long,
        val zoneId: Long?,
        val type: StoreType
)

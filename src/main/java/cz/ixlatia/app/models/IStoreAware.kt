/*
 * Contract for objects exposing a Long id and their stores; Destination implements it.
 */
package cz.ixlatia.app.models

interface IStoreAware {
    val id: Long
    val stores: List<Store>
}

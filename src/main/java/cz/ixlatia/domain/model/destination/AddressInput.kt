/*
 * Holds one name/value pair; an Address keeps a list of these, empty by default.
 */
package cz.ixlatia.domain.model.destination

data class AddressInput(
    val name: String,
    val value: String
)

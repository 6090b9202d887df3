/*
 * Holds one address suggestion: its parts, an optional location, the suggestion texts and an
 * importance that defaults to 0.0.
 */
package cz.ixlatia.app.models

import cz.ixlatia.domain.model.gps.IGps

data class AutocompleteAddress(
    val country: String?,
    val region: String?,
    val city: String?,
    val street: String?,
    val houseNumber: String?,
    val streetNumber: String?,
    val location: IGps?,
    val suggestText: String?,
    val suggestHint: String?,
    val importance: Double = 0.0
) {
    /**
     * Copied once at construction and, as body properties, left out of equals, hashCode and copy.
     */
    val label = suggestText
    val sublabel = suggestHint
}

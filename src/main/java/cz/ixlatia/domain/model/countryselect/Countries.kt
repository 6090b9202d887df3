/*
 * Wraps the available countries in a list that may be null.
 */
package cz.ixlatia.domain.model.countryselect

data class Countries(
    val availableCountries: List<Country>?,
)

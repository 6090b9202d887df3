/*
 * Pairs a country code with a free-form group label string.
 */
package cz.ixlatia.domain.model.countryselect

data class Country(
    val id: CountryCodeType,
    val group: String,
)

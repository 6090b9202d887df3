/*
 * Enumerates countries, each with a lowercase two-letter identifier, plus Unknown with identifier
 * "unknown".
 */
package cz.ixlatia.domain.model.countryselect

enum class CountryCodeType(val countryIdentifier: String) {
    Austria(countryIdentifier = "at"),
    Czech(countryIdentifier = "cz"),
    France(countryIdentifier = "fr"),
    Germany(countryIdentifier = "de"),
    Hungary(countryIdentifier = "hu"),
    Italy(countryIdentifier = "it"),
    Romania(countryIdentifier = "ro"),
    Spain(countryIdentifier = "es"),
    Unknown("unknown");

    /**
     * Returns the identifier, so string conversion yields "cz" rather than "Czech".
     */
    override fun toString(): String {
        return countryIdentifier
    }
}

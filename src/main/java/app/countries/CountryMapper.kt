/*
 * Translates domain Country objects into display entries taken from a fixed table of four
 * countries. Each entry has a name, an emoticon string and a two-letter code. The list extension
 * maps every element and drops those without a table match, so unsupported ids disappear instead
 * of failing.
 */
package app.countries

import cz.ixlatia.domain.model.countryselect.Country
import cz.ixlatia.domain.model.countryselect.CountryCodeType

object CountryMapper {
    val countries =
        listOf(
            CountryVo(
                name = "France",
                emoticon = "&#x1F1EB;&#x1F1F7;",
                countryCode = "fr"
            ),
            CountryVo(
                name = "Italy",
                emoticon = "&#x1f1ee;&#x1f1f9;",
                countryCode = "it"
            ),
            CountryVo(
                name = "Romania",
                emoticon = "&#x1F1F7;&#x1F1F4;",
                countryCode = "ro"
            ),
            CountryVo(
                name = "Spain",
                emoticon = "&#x1F1EA;&#x1F1F8;",
                countryCode = "es"
            ),
        )

    fun List<Country>.toCountriesVo(): CountriesVo {
        return CountriesVo(countries = map { it.toCountryVo() }.toList().filterNotNull())
    }

    fun Country.toCountryVo(): CountryVo? {
        // Picks entries by index, so the table must stay in the order France, Italy, Romania,
        // Spain. Any other id yields null.
        return when (id) {
            CountryCodeType.France -> countries[0]
            CountryCodeType.Italy -> countries[1]
            CountryCodeType.Romania -> countries[2]
            CountryCodeType.Spain -> countries[3]
            else -> null
        }
    }
}

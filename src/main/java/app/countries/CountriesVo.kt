/*
 * Holds the list of country entries produced by the country mapper.
 */
package app.countries

data class CountriesVo(
    val countries: List<CountryVo>,
)

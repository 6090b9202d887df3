/*
 * Display data for one country: name, emoticon string and code.
 */
package app.countries

data class CountryVo(
    val name: String,
    val emoticon: String,
    val countryCode: String,
)

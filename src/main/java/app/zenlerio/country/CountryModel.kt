package app.zenlerio.country

/**
 * Model class used for Country objects (iso code and country name).
 *
 * @param isoCode The country iso code.
 * @param countryName The country name.
 * @param callingCode The country calling code.
 * @param emoji The country flag emoji.
 */
internal data class CountryModel(
    val isoCode: String,
    val countryName: String,
    val callingCode: String,
    val emoji: String
)

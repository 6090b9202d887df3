/*
 * Maps a market to the two-letter country code that LocaleProvider uses.
 */
package cz.ixlatia.common.configproviders

object CountryCodeProvider : ConfigProvider<String>() {
    override fun resolve(buildConfigData: BuildConfigData): String {

        // Only four markets have their own code, so SEZAMO, which is also the default config's
        // market, and any later market get "EN".
        return when (buildConfigData.configCountry) {
            Market.CZECH -> {
                "CZ"
            }
            Market.HUNGARY -> {
                "HU"
            }
            Market.AUSTRIA -> {
                "AT"
            }
            Market.GERMANY -> {
                "DE"
            }

            else -> {
                "EN"
            }
        }
    }
}

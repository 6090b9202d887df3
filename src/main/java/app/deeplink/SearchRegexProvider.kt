/*
 * Chooses the search-page URL pattern for the configured market, and each pattern matches an http
 * or https URL containing that market's search path.
 */
package app.deeplink

import cz.ixlatia.common.configproviders.BuildConfigData
import cz.ixlatia.common.configproviders.ConfigProvider
import cz.ixlatia.common.configproviders.Market

object SearchRegexProvider : ConfigProvider<String>() {
    override fun resolve(buildConfigData: BuildConfigData): String {
        return when (buildConfigData.configCountry) {
            Market.CZECH -> "https?.*?\\/hledat"
            Market.HUNGARY -> "https?.*?\\/kereses"
            Market.AUSTRIA, Market.GERMANY -> "https?.*?\\/suche"
            Market.SEZAMO -> "https?.*?\\/cautare"
            // An undefined market gets an empty string.
            Market.UNDEFINED -> ""
        }
    }
}

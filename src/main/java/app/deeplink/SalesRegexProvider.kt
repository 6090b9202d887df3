/*
 * Supplies the market's sales URL pattern, resolved from the build configuration: an http or https
 * link followed by a slash and the market-specific word.
 */
package app.deeplink

import cz.ixlatia.common.configproviders.BuildConfigData
import cz.ixlatia.common.configproviders.ConfigProvider
import cz.ixlatia.common.configproviders.Market.AUSTRIA
import cz.ixlatia.common.configproviders.Market.CZECH
import cz.ixlatia.common.configproviders.Market.GERMANY
import cz.ixlatia.common.configproviders.Market.HUNGARY
import cz.ixlatia.common.configproviders.Market.SEZAMO
import cz.ixlatia.common.configproviders.Market.UNDEFINED

object SalesRegexProvider : ConfigProvider<String>() {
    /**
     * AUSTRIA and GERMANY share one pattern; the when must cover every country.
     */
    override fun resolve(buildConfigData: BuildConfigData) =
        when (buildConfigData.configCountry) {
            // The lazy .*? lets the word follow any host and path, so /cenove-trhaky may appear
            // anywhere after the scheme.
            CZECH -> "https?.*?\\/cenove-trhaky"
            AUSTRIA, GERMANY -> "https?.*?\\/aktionen"
            HUNGARY -> "https?.*?\\/nagyszeru-arak"
            UNDEFINED -> ""
            SEZAMO -> "https?.*?\\/preturi-de-succes"
        }
}

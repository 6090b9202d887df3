/*
 * Chooses the market's web URL pattern: an http or https link followed somewhere by a slash and
 * the market-specific word, with Austria and Germany sharing hoernchen-club. The when is an
 * expression without else, so every market needs its own branch; UNDEFINED maps to an empty
 * string.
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

object RohlicekRegexProvider : ConfigProvider<String>() {
    override fun resolve(buildConfigData: BuildConfigData) =
        when (buildConfigData.configCountry) {
            CZECH -> "https?.*?\\/rohlicek"
            HUNGARY -> "https?.*?\\/kiflicske"
            AUSTRIA -> "https?.*?\\/hoernchen-club"
            GERMANY -> "https?.*?\\/hoernchen-club"
            SEZAMO -> "https?.*?\\/sezamini"
            UNDEFINED -> ""
        }
}

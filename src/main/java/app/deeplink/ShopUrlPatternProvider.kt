package app.deeplink

import cz.ixlatia.common.configproviders.BuildConfigData
import cz.ixlatia.common.configproviders.ConfigProvider

object ShopUrlPatternProvider : ConfigProvider<String>() {
    /**
     * The when has no else, so every country must be mapped here or it won't compile.
     */
    override fun resolve(buildConfigData: BuildConfigData) =
        when (buildConfigData.country) {
            CZ -> "https?.*?\\/rohlicek"
            HU -> "https?.*?\\/kiflicske"
            ES -> "https?.*?\\/"
            DE -> "https?.*?\\/hoernchen-club"
            RO -> "https?.*?\\/sezamini"
            DEV -> ""
        }
}

package app.deeplink

import cz.ixlatia.common.configproviders.BuildConfigData
import cz.ixlatia.common.configproviders.ConfigProvider
import cz.ixlatia.common.configproviders.Country

object LocalizedSearchPath : ConfigProvider<String>() {
    override fun resolve(buildConfigData: BuildConfigData): String {
        return when (buildConfigData.country) {
            Country.CZ -> "https?.*?\\/hledat"
            Country.HU -> "https?.*?\\/kereses"
            Country.AT, Country.DE -> "https?.*?\\/suche"
            Country.RO -> "https?.*?\\/cautare"
            Country.IT -> ""
        }
    }
}

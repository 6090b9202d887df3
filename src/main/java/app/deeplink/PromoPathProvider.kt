package app.deeplink

import cz.ixlatia.common.configproviders.BuildConfigData
import cz.ixlatia.common.configproviders.ConfigProvider

object PromoPathProvider : ConfigProvider<String>() {
    /**
     * ES and DE share one pattern; the when must cover every country.
     */
    override fun resolve(buildConfigData: BuildConfigData) =
        when (buildConfigData.country) {
            CZ -> "https?.*?\\/cenove-trhaky"
            ES, DE -> "https?.*?\\/aktionen"
            HU -> "https?.*?\\/nagyszeru-arak"
            DEV -> ""
            RO -> "https?.*?\\/preturi-de-succes"
        }
}

/*
 * Chooses the theme URL pattern that MicrositeDeeplink uses. Ordinals 0 and 4 share one pattern,
 * as do 2 and 3, and any ordinal above 5 throws NoWhenBranchMatchedException.
 */
package app.deeplink

import cz.ixlatia.common.configproviders.BuildConfigData
import cz.ixlatia.common.configproviders.ConfigProvider

object ThemeRegexProvider : ConfigProvider<String>() {
    // Branches follow the ordinal of the build's country
    override fun resolve(buildConfigData: BuildConfigData) = when (buildConfigData.configCountry.ordinal) {
        0, 4 -> "https?.*?\\/tema"
        1 -> "https?.*?\\/targy"
        2, 3 -> "https?.*?\\/thema"
        5 -> ""
        else -> throw NoWhenBranchMatchedException()
    }
}

/*
 * Picks the favorites URL pattern for the build. Ordinals 2 and 3 share one pattern, and any
 * ordinal above 5 throws NoWhenBranchMatchedException instead of returning a pattern.
 */
package app.deeplink

import cz.ixlatia.common.configproviders.BuildConfigData
import cz.ixlatia.common.configproviders.ConfigProvider

object FavoritesRegexProvider : ConfigProvider<String>() {
    override fun resolve(buildConfigData: BuildConfigData): String {
        // Branches follow the ordinal of the build's country
        return when (buildConfigData.configCountry.ordinal) {
            0 -> "https?.*?\\/me-oblibene"
            1 -> "https?.*?\\/kedvenceim"
            2, 3 -> "https?.*?\\/lieblingsprodukte"
            4 -> "https?.*?\\/preferatul-meu"
            5 -> ""
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

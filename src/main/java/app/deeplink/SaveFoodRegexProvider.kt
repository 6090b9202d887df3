/*
 * Chooses the save-food URL pattern, which LastMinuteDeeplink uses to recognize last-minute links.
 * Ordinals 2 and 3 share one pattern, and any ordinal above 5 throws NoWhenBranchMatchedException.
 */
package app.deeplink

import cz.ixlatia.common.configproviders.BuildConfigData
import cz.ixlatia.common.configproviders.ConfigProvider

object SaveFoodRegexProvider : ConfigProvider<String>() {
    override fun resolve(buildConfigData: BuildConfigData): String {
        // Branches follow the ordinal of the build's country
        return when (buildConfigData.configCountry.ordinal) {
            0 -> "https?.*?\\/zachran-a-usetri"
            1 -> "https?.*?\\/ne-pazaroljuk-az-elelmiszert"
            2, 3 -> "https?.*?\\/rette-lebensmittel"
            4 -> "https?.*?\\/economisiti-produse-alimentare"
            5 -> ""
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

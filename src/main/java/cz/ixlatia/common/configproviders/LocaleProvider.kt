/*
 * Builds a Locale from the resolved language and country code.
 */
package cz.ixlatia.common.configproviders

import java.util.Locale

object LocaleProvider: ConfigProvider<Locale>() {
    override fun resolve(buildConfigData: BuildConfigData): Locale {
        val language: String = LanguageProvider.resolveFor(buildConfigData)
        val countryCode: String = CountryCodeProvider.resolveFor(buildConfigData)

        // A Hungary build with saved "en" gives Locale("en", "HU"), and SEZAMO gives country "EN".
        return Locale(language, countryCode)
    }
}

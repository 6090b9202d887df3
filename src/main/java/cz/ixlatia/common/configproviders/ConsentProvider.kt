/*
 * Picks currency format settings from the resolved app language, not from the market directly.
 */
package cz.ixlatia.common.configproviders

import cz.ixlatia.common.CurrencyFormatter

object ConsentProvider : ConfigProvider<CurrencyFormatter.FormatSettings>() {
    override fun resolve(buildConfigData: BuildConfigData): CurrencyFormatter.FormatSettings {
        val language = LanguageProvider.resolve(buildConfigData)

        // Because the language comes from LanguageProvider, a Hungary build with saved language
        // "en" gets true, and a build resolving to "hu" gets false.
        return when (language) {
            "hu" -> CurrencyFormatter.FormatSettings(false)
            else -> CurrencyFormatter.FormatSettings(true)
        }
    }
}

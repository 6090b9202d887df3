/*
 * Gives each market its default language and the codes a user may pick. LanguageProvider checks
 * saved or system languages against this list.
 */
package cz.ixlatia.common.configproviders

object LanguageOptionsProvider : ConfigProvider<LanguageOptions>() {
    override fun resolve(buildConfigData: BuildConfigData): LanguageOptions {
        // The default language always appears in its own supported list, so falling back to it
        // never yields a language outside the list.
        return when (buildConfigData.configCountry) {
            Market.CZECH -> LanguageOptions(
                defaultLanguage = "cs",
                supportedLanguages = listOf("cs", "en")
            )
            Market.HUNGARY -> LanguageOptions(
                defaultLanguage = "hu",
                supportedLanguages = listOf("hu", "en")
            )
            Market.AUSTRIA -> LanguageOptions(
                defaultLanguage = "de",
                supportedLanguages = listOf("de", "en")
            )
            Market.GERMANY -> LanguageOptions(
                defaultLanguage = "de",
                supportedLanguages = listOf("de", "en")
            )
            // SEZAMO is the only market here with more than one non-English option, and
            // LanguageProvider treats it specially by also trying the system language.
            Market.SEZAMO -> LanguageOptions(
                defaultLanguage = "en",
                supportedLanguages = listOf("en", "ro", "it")
            )
            else -> LanguageOptions(
                defaultLanguage = "en",
                supportedLanguages = listOf("en")
            )
        }
    }
}

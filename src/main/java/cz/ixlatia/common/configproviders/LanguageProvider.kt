/*
 * Resolves the app language from a saved preference, the system locale and the market's
 * LanguageOptions. Preferences are fetched from Koin on first use, so Koin must be started before
 * the first resolve.
 */
package cz.ixlatia.common.configproviders

import org.koin.core.component.KoinComponent
import storage.PrefsHolder

import java.util.Locale

object LanguageProvider: ConfigProvider<String>(), KoinComponent  {
    private val preferencesLazy by lazy {
        getKoin().get<PrefsHolder>()
    }

    override fun resolve(buildConfigData: BuildConfigData): String {
        val systemLanguage = Locale.getDefault().language
        // Read again on every call, so a changed "appLanguage" takes effect on the next resolve.
        val langPref = preferencesLazy.prefs.getString("appLanguage", null)
        val languageOptions = LanguageOptionsProvider.resolve(buildConfigData)
        val languageToUse: String
        // Only SEZAMO uses the system language. Example: no saved language and system "it" gives
        // "it", while system "fr" gives "en".
        if (buildConfigData.configCountry == Market.SEZAMO) {
            // Saved language first, system language otherwise
            val preferredLanguage = langPref ?: systemLanguage
            languageToUse = if (languageOptions.supportedLanguages.contains(preferredLanguage)) {
                preferredLanguage
            } else {
                languageOptions.defaultLanguage
            }
        } else {
            // Other markets ignore the system language. A Czech build with saved "de" gets "cs",
            // because "de" is not in its list.
            languageToUse = if (langPref != null && languageOptions.supportedLanguages.contains(langPref)) {
                langPref
            } else {
                languageOptions.defaultLanguage
            }
        }
        return languageToUse
    }
}

/*
 * Stores the app language and decides whether to show the English-language info: a remote config
 * flag, a dismissal flag in the session store and the device language must all agree. Dismissing
 * writes the very key the check reads, so the info then stays hidden.
 */
package cz.ixlatia.app.repositories.impl

import android.content.res.Resources
import cz.ixlatia.app.repositories.LanguageRepository
import cz.ixlatia.app.source.SessionStoreHolder
import cz.ixlatia.domain.repository.ConfigRepository
import storage.PrefsHolder

class LanguageRepositoryImpl(
    private val preferences: PrefsHolder,
    private val settingsSource: SessionStoreHolder,
    private val configRepository: ConfigRepository
) : LanguageRepository {

    override fun saveAppLanguage(appLanguage: String) {
        preferences.prefs.putString("appLanguage", appLanguage)
    }

    override suspend fun shouldShowEnglishLanguageInfo(): Boolean {
        // First entry of the system locale list; en-GB yields "en" and passes.
        val deviceLanguage = Resources.getSystem().configuration.locales[0].language
        val isFlagEnabled = configRepository.englishLanguageInfoEnabled()
        return isFlagEnabled &&
            !settingsSource
                .sessionStore
                .prefs
                .getBoolean("english.language.info.do.not.show", false) &&
            deviceLanguage == "en"
    }

    override fun dismissEnglishLanguageInfo() {
        settingsSource
            .sessionStore
            .prefs
            .putBoolean("english.language.info.do.not.show", true)
    }
}

/*
 * Asks the language repository whether the English language info should be shown.
 */
package cz.ixlatia.app.usecases.language

class ShouldShowEnglishLanguageInfoContinuation(private val dependencies: LanguageDependencies) {
    suspend fun invoke() = dependencies.repository.shouldShowEnglishLanguageInfo()
}

/*
 * Submits one preference entry and, when the repository reports success, invalidates the cached
 * questionnaire and preferred products before passing the same response back.
 */
package cz.ixlatia.app.usecases.homepage

import cz.ixlatia.app.repositories.HomepageRepository
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.homepage.AdditionalComponentData
import cz.ixlatia.domain.model.homepage.SubmitPreferencesData
import localization.HomepageDataProvider

class SubmitUserPreferenceUseCase(private val cache: HomepageDataProvider, private val repository: HomepageRepository) {
    suspend operator fun invoke(data: SubmitPreferencesData): Response<AdditionalComponentData.UserPreferencesAdditionalData> {
        val response = repository.submitPreferences(data)
        // A failed response skips invalidation, so cached data stays as it was, and the typed
        // response is still returned.
        if (response is Response.Success<*>) {
            cache.homepageDataRepository.invalidatePreferencesQuestionnaire()
            cache.homepageDataRepository.invalidatePreferredProducts()
        }
        return response
    }

}

/*
 * Sends the reordered preference list to the repository and, only when that call succeeds,
 * invalidates the cached preferences questionnaire and preferred products.
 */
package cz.ixlatia.app.usecases.homepage

import cz.ixlatia.app.repositories.HomepageRepository
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.repository.HomepageDataRepository
import cz.ixlatia.domain.model.homepage.SubmitPreferencesData
import localization.HomepageDataProvider

class SubmitProductsUseCase(
    private val repository: HomepageRepository,
    val homepageDataRepository: HomepageDataRepository,
    private val cache: HomepageDataProvider,
) {
    suspend operator fun invoke(list: ArrayList<SubmitPreferencesData>): Response<*> {
        val response = repository.reorderComponents(list)
        // On any non-success response both caches are left as they are, and the response is
        // returned unchanged either way.
        if (response is Response.Success<*>) {
            cache.homepageDataRepository.invalidatePreferencesQuestionnaire()
            cache.homepageDataRepository.invalidatePreferredProducts()
        }
        return response
    }
}

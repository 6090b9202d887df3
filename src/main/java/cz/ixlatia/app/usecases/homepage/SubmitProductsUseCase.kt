package cz.ixlatia.app.usecases.homepage

import cz.ixlatia.app.repositories.HomepageRepository
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.repository.HomepageDataRepository
import providers.LocalizationProvider

class SubmitProductsUseCase(
    private val repository: HomepageRepository,
    private val homepageDataRepository: HomepageDataRepository,
    private val cache: LocalizationProvider,
) {
    suspend operator fun invoke(list: ArrayList<*>): Response<*> {
        val response = repository.reorderComponents(list)
        // After a successful reorder, the questionnaire and preferred-product caches are cleared;
        // a failed response leaves them intact and is passed through.
        if (response is Response.Success) {
            cache.preferenceCache.invalidatePreferencesQuestionnaire()
            cache.preferenceCache.invalidatePreferredProducts()
        }
        return response
    }
}

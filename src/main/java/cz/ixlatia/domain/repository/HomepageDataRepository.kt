/*
 * Exposes homepage additional data as a Flow of maps from HomepageComponent to Response.
 * fetchAdditionalData suspends for one component and returns nothing, and several invalidate calls
 * sit alongside it.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.homepage.AdditionalComponentData
import cz.ixlatia.domain.model.homepage.HomepageComponent
import cz.ixlatia.domain.model.homepage.UserPreferencesData
import kotlinx.coroutines.flow.Flow
import kotlin.Unit

interface HomepageDataRepository {
    val homepageAdditionalData: Flow<Map<HomepageComponent, Response<AdditionalComponentData>>>
    fun invalidateAllData()
    suspend fun fetchAdditionalData(homepageComponent: HomepageComponent)
    suspend fun getUserPreferencesQuestionnaire(): Response<List<UserPreferencesData>>
    fun invalidatePreferencesQuestionnaire()
    fun invalidateHomepageOrderRateData()

    fun invalidatePreferredProducts()
    /**
     * Takes a chef customer id, unlike the other invalidate calls, which take no argument.
     */
    fun invalidateChefHomepageData(chefCustomerId: Long)
}

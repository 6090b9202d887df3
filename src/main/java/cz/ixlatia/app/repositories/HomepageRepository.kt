/*
 * Declares the homepage data source: the component structure, its refresh, and the calls that send
 * the user's component order and preferences.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.homepage.AdditionalComponentData
import cz.ixlatia.domain.model.homepage.HomepageComponent
import cz.ixlatia.domain.model.homepage.SubmitPreferencesData
import cz.ixlatia.domain.model.homepage.UserPreferencesData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import java.util.ArrayList

interface HomepageRepository {
    fun getHomepageUpdates(): Flow<*>

    suspend fun refreshHomePageStructure(): Flow<Response<List<HomepageComponent>>>

    /**
     * Returned as mutable, so holders can write the structure as well as observe it.
     */
    fun getHomepageStructure(): MutableStateFlow<Response<List<HomepageComponent>>>

    suspend fun reorderComponents(items: ArrayList<SubmitPreferencesData>): Response<List<UserPreferencesData>>

    suspend fun submitPreferences(data: SubmitPreferencesData): Response<AdditionalComponentData.UserPreferencesAdditionalData>
}

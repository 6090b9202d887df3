/*
 * Loads the homepage structure and submits user preferences, singly or in a batch, as suspending
 * calls returning Response.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.homepage.AdditionalComponentData
import cz.ixlatia.domain.model.homepage.HomepageComponent
import cz.ixlatia.domain.model.homepage.SubmitPreferencesData
import cz.ixlatia.domain.model.homepage.UserPreferencesData

interface HomepageRemoteSource {

    suspend fun getHomepageStructure(): Response<List<HomepageComponent>>
    suspend fun submitUserPreferences(data: SubmitPreferencesData): Response<AdditionalComponentData.UserPreferencesAdditionalData>
    /**
     * The batch submit returns a list of UserPreferencesData, while the single submit returns
     * UserPreferencesAdditionalData.
     */
    suspend fun submitUserPreferencesBatch(data: List<SubmitPreferencesData>): Response<List<UserPreferencesData>>
}

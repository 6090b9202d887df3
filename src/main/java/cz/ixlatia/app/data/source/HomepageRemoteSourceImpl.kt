/*
 * Fetches the homepage layout and sends user preferences through HomepageService. Each call first
 * maps the result's payload from DTOs to domain models with a private mapper object. Only then is
 * the result converted with networkResultToResponse, so mapping happens before the Response is
 * built.
 */
package cz.ixlatia.app.data.source

import cz.ixlatia.api.HomepageService
import cz.ixlatia.api.dto.response.homepage.HomepageComponentDto
import cz.ixlatia.api.dto.response.homepage.components.HomepagePreferencesDto
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.homepage.AdditionalComponentData
import cz.ixlatia.domain.model.homepage.HomepageComponent
import cz.ixlatia.domain.model.homepage.SubmitPreferencesData
import cz.ixlatia.domain.model.homepage.UserPreferencesData
import cz.ixlatia.domain.source.HomepageRemoteSource
import cz.ixlatia.framework.networkResultToResponse
import app.mapping.toHomepageComponentType
import app.mapping.toUserPreferencesData
import app.mapping.toUserPreferencesRequestDto

/**
 * Remote source of the homepage structure and of the user preferences.
 */
class HomepageRemoteSourceImpl(
	private val api: HomepageService,
) : HomepageRemoteSource {

	override suspend fun getHomepageStructure(): Response<List<HomepageComponent>> =
		api.getHomepage().map(ComponentDtoMapper).networkResultToResponse()

	override suspend fun submitUserPreferences(
		data: SubmitPreferencesData,
	): Response<AdditionalComponentData.UserPreferencesAdditionalData> =
		api.putHomepagePreferences(data.toUserPreferencesRequestDto()).map(UserPreferencesMapper).networkResultToResponse()

	override suspend fun submitUserPreferencesBatch(
		data: List<SubmitPreferencesData>,
	): Response<List<UserPreferencesData>> =
		@Suppress("UNCHECKED_CAST")
		(api.getProductsByIds(ArrayList(data.map { it.toUserPreferencesRequestDto() })).map { PreferencesListMapper(it as List<HomepagePreferencesDto>) }).networkResultToResponse()

	private object ComponentDtoMapper : (List<HomepageComponentDto>) -> List<HomepageComponent> {
		override fun invoke(data: List<HomepageComponentDto>): List<HomepageComponent> =
			data.mapNotNull { it.type?.toHomepageComponentType()?.let { type -> HomepageComponent(type, it.id) } }
	}

	private object UserPreferencesMapper :
		(List<HomepagePreferencesDto>) -> AdditionalComponentData.UserPreferencesAdditionalData {
		override fun invoke(data: List<HomepagePreferencesDto>): AdditionalComponentData.UserPreferencesAdditionalData =
			AdditionalComponentData.UserPreferencesAdditionalData(data.map { it.toUserPreferencesData() })
	}

	private object PreferencesListMapper : (List<HomepagePreferencesDto>) -> List<UserPreferencesData> {
		/**
		 * Produces one output per input, in the same order.
		 */
		override fun invoke(data: List<HomepagePreferencesDto>): List<UserPreferencesData> =
			data.map { it.toUserPreferencesData() }
	}
}

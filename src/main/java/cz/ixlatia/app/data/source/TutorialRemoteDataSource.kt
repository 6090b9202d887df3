/*
 * Loads onboarding pages as an RxJava stream, and loads single tutorials and show flags through
 * suspend calls, turning API DTOs into domain models. The suspend methods convert results with
 * networkResultToResponse and rebuild errors with the same source, message and type. The
 * onboarding stream converts its results with networkResultToResource inside
 * OnboardingTutorialsMapper.
 */
package cz.ixlatia.app.data.source

import cz.ixlatia.api.dto.request.tutorial.TutorialTypeDto
import cz.ixlatia.api.dto.response.tutorial.OnboardingTutorialsDto
import cz.ixlatia.api.dto.response.tutorial.TutorialAnchorDto
import cz.ixlatia.api.onboarding.ApiResponseConverter
import cz.ixlatia.api.onboarding.OnboardingApiService
import cz.ixlatia.api.tutorial.TutorialApiService
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.tutorial.OnboardingTutorialPage
import cz.ixlatia.domain.model.tutorial.ShowTutorial
import cz.ixlatia.domain.model.tutorial.Tutorial
import cz.ixlatia.domain.model.tutorial.TutorialAnchor
import cz.ixlatia.domain.model.tutorial.TutorialPage
import cz.ixlatia.domain.model.tutorial.TutorialType
import cz.ixlatia.domain.source.TutorialDataSource
import cz.ixlatia.framework.networkResultToResource
import cz.ixlatia.framework.networkResultToResponse
import executors.AppExecutors
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.Scheduler
import app.mapping.toOnboardingPages
import network.result.NetworkResult

class TutorialRemoteDataSource(
	private val onboardingApi: OnboardingApiService,
	private val tutorialApi: TutorialApiService,
) : TutorialDataSource {

	override fun getOnboardingTutorials(): Observable<Resource<List<OnboardingTutorialPage>>> {
		val request = onboardingApi.service.getOnboardingScreens("v1")
		// A new ApiResponseConverter is built on every call, and the request runs on
		// onboardingApi.scheduler.
		val tutorials = request.map(ApiResponseConverter(onboardingApi)::invoke)
			.subscribeOn(onboardingApi.scheduler)
			.toObservable()
		// The mapping runs on the upstream thread. observeOn then delivers the results to
		// subscribers on the networkIo executor.
		return tutorials.map(OnboardingTutorialsMapper::invoke)
			.observeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.networkIo))
	}

	/**
	 * On success the DTO becomes a Tutorial that keeps the response source. On error a new Error
	 * carries the same source, message and type.
	 */
	override suspend fun getTutorial(tutorialId: String): Response<Tutorial> =
		when (val response = tutorialApi.getTutorial(tutorialId).networkResultToResponse()) {
			is Response.Success -> {
				val dto = response.data
				Response.Success(
					Tutorial(
						title = dto.title,
						pages = dto.pages.map { page ->
							TutorialPage(
								title = page.title.orEmpty(),
								text = page.text.orEmpty(),
								imageUrl = page.imageUrl,
								anchor = when (page.anchor) {
									// The when has no else, so any new anchor DTO value needs its
									// own branch here. A null anchor stays null.
									TutorialAnchorDto.ANCHOR_FAVORITES -> TutorialAnchor.FAVORITES
									TutorialAnchorDto.ANCHOR_PROFILE -> TutorialAnchor.PROFILE
									TutorialAnchorDto.ANCHOR_DELIVERY -> TutorialAnchor.DELIVERY
									null -> null
								},
							)
						}
					),
					response.source,
				)
			}
			is Response.Error -> Response.Error(response.source, response.message, response.type)
		}

	override suspend fun getTutorialShouldShow(
		type: TutorialType
	): Response<ShowTutorial> =
		when (
			val response = (
				tutorialApi.getTutorialShouldShow(
					when (type) {
						// Each domain type maps to the DTO of the same name. The when has no else,
						// so any new TutorialType needs a branch.
						TutorialType.SHOPPING_LISTS -> TutorialTypeDto.SHOPPING_LISTS
						TutorialType.ONBOARDING -> TutorialTypeDto.ONBOARDING
						TutorialType.SHOPPING_CART_TOOLTIP -> TutorialTypeDto.SHOPPING_CART_TOOLTIP
					}
				)
			).networkResultToResponse()
		) {
			is Response.Success -> Response.Success(
				ShowTutorial(
					show = response.data.show,
					tutorialName = response.data.tutorialName,
				),
				response.source,
			)
			is Response.Error -> Response.Error(response.source, response.message, response.type)
		}

	private object OnboardingTutorialsMapper :
		(NetworkResult<OnboardingTutorialsDto>) -> Resource<List<OnboardingTutorialPage>> {
		override fun invoke(result: NetworkResult<OnboardingTutorialsDto>): Resource<List<OnboardingTutorialPage>> {
			// processed is derived from the resource's data in every state, so Processing and
			// Error also carry converted pages when data is present. Null data gives null.
			val resource = networkResultToResource(result)
			val processed = resource.data?.let { it.onboardingScreens.toOnboardingPages() }

			// Success keeps only the data, while Error also copies the source, message and type.
			return when (resource) {
				is Resource.Success -> Resource.Success(data = processed)
				is Resource.Processing -> Resource.Processing(data = processed)
				is Resource.Error -> Resource.Error(
					source = resource.source,
					message = resource.message,
					data = processed,
					type = resource.type,
				)
			}
		}
	}
}

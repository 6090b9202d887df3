/*
 * Refreshes the homepage structure from the repository and may store a questionnaire event in the
 * shared view model state. Failures of the refresh flow become Response.Error values and pass
 * through the same checks as successes. For each response a chain of early exits applies: a
 * questionnaire event already in state, no user preferences component, an inline type, or a local
 * flag saying the questionnaire was shown all leave state untouched.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.homepage.HomepageComponentType
import cz.ixlatia.domain.model.homepage.UserPreferencesType
import cz.ixlatia.framework.errorSourceOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

/**
 * Reloads the homepage structure and requests the user preferences questionnaire
 * when the structure contains a bottom-sheet or overlay user preferences component.
 */
internal class HomePageStructureRefresher(
    private val viewModel: HomepageViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and refresh suspends in the caller's coroutine until the
     * refresh flow completes.
     */
    override suspend fun invoke(scope: CoroutineScope) = refresh()

    suspend fun refresh() {
        // catch handles only exceptions thrown upstream, so collection ends normally with an error
        // response, while exceptions thrown inside the collect block still reach the caller.
        viewModel.homepageData.repository.refreshHomePageStructure()
            .catch { throwable ->
                emit(
                    Response.Error(
                        source = throwable.errorSourceOf(),
                        message = throwable.message
                    )
                )
            }
            .collect { response ->
                // Only the questionnaire part of the state is updated here
                val hasUserPreferencesState = viewModel.state.value.showPreferencesQuestionnaire != null
                // Any non-null value stops here, so a questionnaire event set earlier is never
                // overwritten.
                if (hasUserPreferencesState) return@collect

                // A null result from peek makes the search below yield null, and collection
                // returns early.
                val components = response.peek()

                // Only the first user preferences component in the list is considered.
                val userPreferencesComponent = components?.find { it.componentType == HomepageComponentType.USER_PREFERENCES }
                if (userPreferencesComponent == null) return@collect
                    
                val resourceId = userPreferencesComponent.resourceId
                // The same mapping is used in UserPreferencesComponentMapper: "overlay" gives
                // OVERLAY, and any id other than the two listed gives INLINE.
                val buttonType = when (resourceId) {
                    "bottom-sheet" -> UserPreferencesType.BOTTOM_SHEET
                    "overlay" -> UserPreferencesType.OVERLAY
                    else -> UserPreferencesType.INLINE
                }
                
                val shouldTriggerQuestionnaire = buttonType in listOf(
                    UserPreferencesType.BOTTOM_SHEET,
                    UserPreferencesType.OVERLAY
                )

                if (!shouldTriggerQuestionnaire) return@collect
                    
                // The flag is read again for each response, and this class never sets it.
                val wasAlreadyShown = viewModel.homepageAdsUseCase.localSource.wasUserPreferencesQuestionnaireShown()
                if (wasAlreadyShown) return@collect
                    
                viewModel.state.update { state ->
                    state.copy(showPreferencesQuestionnaire = ConsumableEvent(buttonType))
                }
            }
    }
}

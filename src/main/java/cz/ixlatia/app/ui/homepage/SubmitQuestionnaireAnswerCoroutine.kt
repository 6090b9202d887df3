/*
 * Submits the answer on the current questionnaire page, then either moves to the next page or
 * leaves the questionnaire.
 */
package cz.ixlatia.app.ui.homepage

import androidx.compose.foundation.pager.PagerState
import androidx.navigation.NavController
import cz.ixlatia.app.vm.homepage.UserPreferencesQuestionnaireUiState
import cz.ixlatia.domain.model.homepage.UserPreferencesData

suspend fun submitQuestionnaireAnswer(
    uiState: UserPreferencesQuestionnaireUiState,
    pagerState: PagerState,
    onQuestionSubmitClick: (UserPreferencesData) -> Unit,
    navController: NavController
) {
    // Precondition: the questionnaire must have an entry at the pager's current index.
    onQuestionSubmitClick(uiState.questionnaire[pagerState.currentPage])
    if (pagerState.canScrollForward) {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    } else {
        // When the last page is submitted, nothing is left to scroll to, so the screen is popped.
        navController.navigateUp()
    }
}

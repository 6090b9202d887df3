/*
 * Picks one of two navigation actions by preference type and hands it, with the fragment's nav
 * controller, to NavigationUtils.navigateIfPossible.
 */
package cz.ixlatia.app.ui.homepage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import cz.ixlatia.app.ui.utils.NavigationUtils
import cz.ixlatia.domain.model.homepage.UserPreferencesType
import com.sezamo.app.R

/** Navigates to the user preferences screen that matches the requested [UserPreferencesType]. */
class UserPreferencesObserver(private val fragment: HomepageFragment) : (UserPreferencesType) -> Unit {
    override fun invoke(type: UserPreferencesType) {
        when (type) {
            // BOTTOM_SHEET uses the questionnaire action with argument 0, and every other type
            // goes to the overlay destination with no arguments.
            UserPreferencesType.BOTTOM_SHEET -> NavigationUtils.navigateIfPossible(fragment.findNavController(), ToUserPreferencesQuestionnaireAction(0))
            else -> NavigationUtils.navigateIfPossible(fragment.findNavController(), ActionOnlyNavDirections(R.id.toUserPreferencesQuestionnaireOverlay))
        }
    }
}

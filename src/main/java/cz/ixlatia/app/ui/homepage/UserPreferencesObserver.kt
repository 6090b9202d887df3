package cz.ixlatia.app.ui.homepage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import cz.ixlatia.app.ui.utils.navigateIfPossible
import cz.ixlatia.domain.model.homepage.UserPreferencesType
import com.sezamo.app.R

/** Navigates to the user preferences screen that matches the requested [UserPreferencesType]. */
class UserPreferencesObserver(private val fragment: HomepageFragment) : (UserPreferencesType) -> Unit {
    override fun invoke(type: UserPreferencesType) {
        // BOTTOM_SHEET uses the questionnaire action. Every other type opens the overlay
        // destination through a bare action id.
        when (type) {
            UserPreferencesType.BOTTOM_SHEET -> fragment.findNavController().navigateIfPossible(ToUserPreferencesQuestionnaireAction())
            else -> fragment.findNavController().navigateIfPossible(ActionOnlyNavDirections(R.id.toUserPreferencesQuestionnaireOverlay))
        }
    }
}

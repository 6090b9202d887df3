/*
 * Passes each boolean it receives to ProgressIndicatorHelper, along with the fragment's context
 * and the fragment itself.
 */
package cz.ixlatia.app.ui.profile

import app.ui2.ProgressIndicatorHelper

class BooleanEventHandler(private val fragment: UserProfileFragment) : Function1<Boolean, Unit> {
    override fun invoke(t: Boolean) {
        ProgressIndicatorHelper.updateProgressIndicator(t, fragment.requireContext(), fragment)
    }
}

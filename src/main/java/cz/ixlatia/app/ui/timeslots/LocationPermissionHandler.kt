/*
 * Shows the fragment's progress indicator while the flag is true and removes it when false;
 * showing needs an attached fragment, since requireContext throws otherwise.
 */
package cz.ixlatia.app.ui.timeslots

import app.ui2.ProgressIndicatorHelper

class LocationPermissionHandler(private val fragment: TimeslotsFragment) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            ProgressIndicatorHelper.showFragmentProgressIndicator(fragment.requireContext(), fragment)
        } else {
            if (!isLoading) {
                ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
            }
        }
    }
}

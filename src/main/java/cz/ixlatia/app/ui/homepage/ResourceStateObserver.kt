/*
 * Maps resource states to screen feedback on the fragment's root view. Processing adds the
 * progress indicator. Error removes it and shows an error snackbar. Success removes it and opens
 * the result dialog.
 */
package cz.ixlatia.app.ui.homepage

import cz.ixlatia.app.ui.timeslots.TimeSlotReservationDialogMode
import cz.ixlatia.app.ui.timeslots.createDialog
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.showErrorSnackbar
import com.sezamo.app.R
import app.ui2.ProgressIndicatorHelper

/** Shows progress, errors and the result dialog of a time slot reservation change. */
class ResourceStateObserver(private val fragment: HomepageFragment) : (Resource<*>) -> Unit {
    /**
     * States other than error, processing and success fall through without any effect.
     */
    override fun invoke(res: Resource<*>) {
        if (res is Resource.Error<*>) {
            // binding!! throws if the fragment's view is destroyed, so values must only arrive
            // while the view exists.
            ProgressIndicatorHelper.removeProgressIndicator(fragment.binding!!.root)
            res.showErrorSnackbar(fragment.binding!!.root)
        } else if (res is Resource.Processing) {
            ProgressIndicatorHelper.addProgressIndicator(
                fragment.requireContext(),
                fragment.binding!!.root
            )
        } else if (res is Resource.Success) {
            ProgressIndicatorHelper.removeProgressIndicator(fragment.binding!!.root)
            // Success always shows the canceled title with no subtitle, whatever data
            // the result holds.
            createDialog(
                fragment.requireContext(),
                fragment.layoutInflater,
                TimeSlotReservationDialogMode.Result(
                    fragment.getString(R.string.timeslot_reservation_result_canceled_title),
                    ""
                )
            )
                .show()
        }
    }
}

/*
 * One-shot observer for toggling the order's switch. While Processing it disables the switch and
 * shows progress. On the first other state it removes itself, hides progress and re-enables the
 * switch, and on Error it first inverts the switch's checked state.
 */
package cz.ixlatia.app.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import cz.ixlatia.domain.common.Resource
import app.ui2.ProgressIndicatorHelper

class SwitchStateObserver(
    source: LiveData<Resource<Unit>>,
    val fragment: OrderReviewFragment
) : Observer<Resource<Unit>> {

    val source: LiveData<Resource<Unit>> = source

    override fun onChanged(resource: Resource<Unit>) {
        if (resource !is Resource.Processing) {
            source.removeObserver(this)
            ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)

            when (resource) {
                is Resource.Error -> fragment.binding!!.actions.switchView.isChecked =
                    !fragment.binding!!.actions.switchView.isChecked
                else -> {}
            }
            fragment.binding!!.actions.switchView.isEnabled = true
        } else {
            ProgressIndicatorHelper.showFragmentProgressIndicator(
                fragment.requireContext(),
                fragment
            )
            // Disabled while a request runs, so the switch cannot be toggled again until a final
            // state arrives.
            fragment.binding!!.actions.switchView.isEnabled = false
        }
    }
}

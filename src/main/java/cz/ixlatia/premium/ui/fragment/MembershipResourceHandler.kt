/*
 * Handles each Resource state for MembershipFragment. Processing adds a progress indicator over
 * the binding root. Error and Success remove it, then Error shows an error snackbar and Success
 * either navigates or shows a generic error.
 */
package cz.ixlatia.premium.ui.fragment

import app.ui2.ProgressIndicatorHelper
import com.sezamo.app.R
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.framework.showErrorSnackbar
import cz.ixlatia.framework.showSnackbar

class MembershipResourceHandler(private val fragment: MembershipFragment) : kotlin.jvm.functions.Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource) {
            is Resource.Error -> {
                // The binding!! calls require the fragment's view to exist when a resource
                // arrives; a null binding throws.
                val binding = fragment.binding!!
                ProgressIndicatorHelper.removeProgressIndicator(binding.root)
                showErrorSnackbar(resource, binding.root)
            }
            is Resource.Processing -> ProgressIndicatorHelper.addProgressIndicator(fragment.requireContext(), fragment.binding!!.root)
            is Resource.Success -> {
                val binding = fragment.binding!!
                ProgressIndicatorHelper.removeProgressIndicator(binding.root)
                // Only a SUCCESS status navigates onward; any other status inside a Success is
                // treated as unexpected.
                if (resource.data == ResponseStatus.SUCCESS) {
                    MembershipFragment.navigateAfterResult(fragment)
                } else {
                    showSnackbar(binding.root, fragment.getString(R.string.common_error_unexpected))
                }
            }
        }
    }
}

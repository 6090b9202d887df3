/*
 * Reacts to each forgotten-password request state by toggling the fragment's back callback, the
 * fragment progress indicator and the error view. Processing turns the callback on and shows
 * progress. Error and Success turn it off and remove progress. Error shows the mapped message, and
 * Success hides the error and opens the confirmation for the entered username.
 */
package cz.ixlatia.app.ui.auth

import app.ui2.ProgressIndicatorHelper
import cz.ixlatia.app.ui.utils.ErrorMessageView
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessage

internal class ForgottenPasswordResultObserver(private val fragment: ForgottenPasswordFragment) : (Resource<*>) -> Unit {

    override fun invoke(item: Resource<*>) {
        val fragment = this.fragment
        val backCallback = fragment.backCallback
        when(item) {
            is Resource.Processing -> {
                // The back callback is enabled only in this branch, and both finishing states
                // disable it again.
                backCallback.isEnabled = true
                ProgressIndicatorHelper.showFragmentProgressIndicator((fragment.requireContext()), fragment)
            }

            is Resource.Error -> {
                backCallback.isEnabled = false
                ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
                ErrorMessageView.showError((fragment.requireView()), ((item as Resource.Error).errorMessage(fragment.requireContext())))
            }

            is Resource.Success -> {
                backCallback.isEnabled = false
                ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
                ErrorMessageView.hideError((fragment.requireView()))
                // The fragment binding must be non-null here or `!!` throws. The confirmation
                // receives the text currently in the username field.
                fragment.showConfirmation(((fragment.binding!!)).fpUsername.text.toString())
            }

            else -> {}
        }
    }
}

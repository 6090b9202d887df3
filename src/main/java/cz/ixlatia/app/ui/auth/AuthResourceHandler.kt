/*
 * Reflects each auth Resource in the dashboard screen. While the resource is Processing it
 * disables the submit buttons, the registration mail field and the auth option, and shows a
 * progress indicator; any other resource enables them again. An Error removes the indicator and
 * shows a message. A Success hides both and navigates by its AuthState: with no user it opens the
 * registration success screen, when logged in it goes to content, and otherwise it goes to the
 * address type screen.
 */
package cz.ixlatia.app.ui.auth

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.ui.utils.ErrorMessageView
import cz.ixlatia.app.vm.auth.AuthState
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessageFor
import app.ui2.ProgressIndicatorHelper

internal class AuthResourceHandler(
    private val fragment: AuthDashboardFragment,
) : (Resource<AuthState>) -> Unit {

    override fun invoke(resource: Resource<AuthState>) {
        val isProcessing = resource is Resource.Processing
        // The binding is read with !!, so this handler must only receive values while the
        // fragment's view exists.
        with(fragment.binding!!) {
            listOf<TextView>(
                registrationForm.submitButton, form.submitButton as MaterialButton, registrationForm.registerMailEdit, authOption,
            ).forEach { it.isEnabled = !isProcessing }
        }
        when {
            isProcessing -> ProgressIndicatorHelper.showFragmentProgressIndicator(fragment.requireContext(), fragment)
            resource is Resource.Error -> {
                ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
                val message = resource.errorMessageFor(fragment)
                ErrorMessageView.showError(fragment.requireView(), message)
            }
            resource is Resource.Success -> {
                ErrorMessageView.hideError(fragment.requireView())
                ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)

                if (resource.requireData().user == null) {
                    // Navigation happens only while the dashboard is still the current
                    // destination, so a repeated Success after leaving it does nothing.
                    if (fragment.findNavController().currentDestination?.id == R.id.authDashboard) {
                        val navController = fragment.findNavController()
                        val action = ActionToRegSuccess()
                        // The email is read from the registration field at the moment of success
                        // and passed as the "email" argument.
                        action.arguments.put("email", fragment.binding!!.registrationForm.registerMailEdit.text.toString())
                        navController.navigate(action)
                    }
                } else {
                    if (resource.requireData().isLoggedIn) {
                        fragment.findNavController().navigate(R.id.toContent, null, null)
                    } else {
                        // When the entry below is mainContent, the whole content graph is popped
                        // inclusively before address type opens.
                        if (fragment.findNavController().previousBackStackEntry?.destination?.id == R.id.mainContent) {
                            fragment.findNavController().popBackStack(R.id.contentNavGraph, true)
                        }
                        fragment.findNavController().navigate(
                            R.id.toAddressType,
                            Bundle().apply { putBoolean("showSkipButton", false) },
                            null,
                            null
                        )
                    }
                }
            }
        }
    }
}

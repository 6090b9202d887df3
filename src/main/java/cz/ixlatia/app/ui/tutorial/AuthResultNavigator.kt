/*
 * Turns a finished auth result into navigation or an error message. Success clears any shown error
 * and navigates to the address type destination with showSkipButton set to true. Error shows the
 * message built for the fragment. Any other state, such as Processing, does nothing.
 */
package cz.ixlatia.app.ui.tutorial

import android.os.Bundle
import com.sezamo.app.R
import cz.ixlatia.app.ui.utils.ErrorMessageView
import cz.ixlatia.app.ui.utils.findNavController
import cz.ixlatia.app.vm.auth.AuthState
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessageFor
import app.ui.binding4.FragmentTutorialBinding

class AuthResultNavigator(
    private val binding: FragmentTutorialBinding,
    private val fragment: TutorialFragment,
) : (Resource<AuthState>) -> Unit {

    override fun invoke(resource: Resource<AuthState>) {
        if (resource is Resource.Success) {
            ErrorMessageView.hideError(binding.rootView)
            val navController = fragment.findNavController()
            navController.navigate(
                R.id.toAddressType,
                Bundle().apply {
                    putBoolean("showSkipButton", true)
                })
        } else if (resource is Resource.Error) {
            ErrorMessageView.showError(binding.rootView, resource.errorMessageFor(fragment))
        }
    }

}

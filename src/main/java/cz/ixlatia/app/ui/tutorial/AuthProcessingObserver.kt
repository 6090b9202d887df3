/*
 * Reflects an auth request's progress on the tutorial screen. While the resource is Processing, it
 * shows the progress indicator and disables the guest login, login and register buttons; in any
 * other state it hides the indicator and enables them.
 */
package cz.ixlatia.app.ui.tutorial

import cz.ixlatia.app.vm.auth.AuthState
import cz.ixlatia.domain.common.Resource
import app.ui2.ProgressIndicatorHelper.updateProgressIndicator
import app.ui.binding4.FragmentTutorialBinding

class AuthProcessingObserver(
    private val resultRes: Resource<AuthState>,
    private val fragment: TutorialFragment,
    private val binding: FragmentTutorialBinding,
) : (Resource<AuthState>) -> Unit {

    override fun invoke(resource: Resource<AuthState>) {
        val isProcessing = resultRes is Resource.Processing
        updateProgressIndicator(isProcessing, fragment.requireContext(), fragment)
        // The buttons stay disabled exactly as long as the indicator is shown.
        val isEnabled = resultRes !is Resource.Processing
        binding.guestLogin.isEnabled = isEnabled
        binding.login.isEnabled = isEnabled
        binding.register.isEnabled = isEnabled
    }

}

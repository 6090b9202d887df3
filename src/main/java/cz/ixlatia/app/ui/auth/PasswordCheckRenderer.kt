/*
 * Renders each password-check emission onto the registration form's strength bar and password
 * layout, and pushes a matching validity update to the view model. A Success either records the
 * validity, fills the helper text and sets the bar from the percentage, or clears the flag and
 * shows an error. Processing makes the bar indeterminate, and Error shows a fixed failure message.
 */
package cz.ixlatia.app.ui.auth

import android.view.View
import com.sezamo.app.R
import cz.ixlatia.domain.common.Resource
import app.validation.RegisterFormState

internal class PasswordCheckRenderer(
    private val fragment: AuthDashboardFragment
) : (Resource<RegisterFormState>) -> Unit {

    override fun invoke(item: Resource<RegisterFormState>) {
        val binding = (fragment.binding!!).registrationForm
        val progress = binding.passwordStrengthProgress
        // On every emission the bar is first hidden for an empty password. The Error branch later
        // forces it visible again.
        progress.visibility = if (binding.passwordInput.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        val layout = binding.passwordLayout
        if (item is Resource.Success) {
            val state = item.requireData()
            // Example: strength 0 with valid true still takes the failing branch and sets the bar
            // to 0.
            progress.isIndeterminate = false
            // Passing needs both valid and a positive strength. Only then is validity stored
            // and the bar set from percentage.
            if (state.strength > 0 && state.valid) {
                fragment.viewModel.updateState(PasswordValidityStateUpdater(state))
                layout.error = null
                layout.helperText = listOfNotNull(state.label,
                        state.strengthText).joinToString(" ")
                progress.progress = state.percentage
            } else {
                fragment.viewModel.updateState(ClearValidityUpdater)
                // With no errorMessage, the joined label and strength text are shown.
                layout.error = state.errorMessage?.toString()
                    ?: listOfNotNull(state.label,
                            state.strengthText).joinToString(" ")
                progress.progress = 0
            }
        } else when (item) {
            is Resource.Processing<*> -> {
                fragment.viewModel.updateState(ResetStateLambda)
                progress.isIndeterminate = true
            }
            is Resource.Error -> {
                fragment.viewModel.updateState(ResetFlagsLambda)
                // The bar is shown even when the password field is empty, overriding the
                // visibility set at the top.
                progress.visibility = View.VISIBLE
                progress.progress = 0
                progress.isIndeterminate = false
                layout.error = fragment.getString(R.string.password_check_failed)
            }
            else -> {}
        }
    }

}

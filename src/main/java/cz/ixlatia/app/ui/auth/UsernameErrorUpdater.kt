/*
 * Applies a username validation result. It stores the result through PasswordValidityUpdater,
 * which writes the second validity field, then sets or clears the username error on the layout.
 */
package cz.ixlatia.app.ui.auth

import com.sezamo.app.R
import app.ui.binding4.AuthFormBinding

internal class UsernameErrorUpdater(
    private val fragment: AuthDashboardFragment,
    private val binding: AuthFormBinding
) : (Boolean) -> Unit {

    override fun invoke(isValid: Boolean) {
        fragment.viewModel.updateState(PasswordValidityUpdater(isValid))
        binding.usernameLayout.isErrorEnabled = isValid.not()
        binding.usernameLayout.error = if (isValid) null else fragment.getString(R.string.reg_username_error)
    }
}

/*
 * Applies a full-name validation result. It stores the result in the first validity field through
 * UsernameValidityUpdater, then sets or clears the full-name error text and error state on the
 * layout.
 */
package cz.ixlatia.app.ui.auth

import com.sezamo.app.R
import app.ui.binding4.AuthFormBinding

internal class FullNameErrorUpdater(
    private val fragment: AuthDashboardFragment,
    private val binding: AuthFormBinding
) : (Boolean) -> Unit {

    override fun invoke(isValid: Boolean) {
        fragment.viewModel.updateState(UsernameValidityUpdater(isValid))
        binding.fullNameLayout.error = if (isValid) null else fragment.getString(R.string.reg_fullname_error)
        binding.fullNameLayout.isErrorEnabled = isValid.not()
    }
}

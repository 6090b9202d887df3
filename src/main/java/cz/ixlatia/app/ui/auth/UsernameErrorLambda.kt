/*
 * Sets the username layout's error display from isValid. A false value enables the error and shows
 * the login username error string. A true value disables the error and clears its text.
 */
package cz.ixlatia.app.ui.auth

import com.google.android.material.textfield.TextInputLayout
import com.sezamo.app.R
import app.ui.binding4.AuthDashboardBinding

internal class UsernameErrorLambda(
    private val binding: AuthDashboardBinding,
    private val fragment: AuthDashboardFragment,
) : (Boolean) -> Unit {
    override fun invoke(isValid: Boolean) {
        (binding.form.usernameLayout as TextInputLayout).also { view ->
            view.isErrorEnabled = !isValid
            view.error =
                if (isValid) {
                    null
                } else {
                    fragment.getString(R.string.login_username_error)
                }
        }
    }
}

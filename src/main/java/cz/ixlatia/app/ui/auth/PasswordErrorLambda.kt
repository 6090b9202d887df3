package cz.ixlatia.app.ui.auth

import com.google.android.material.textfield.TextInputLayout
import com.sezamo.app.R
import app.ui.binding4.AuthDashboardBinding

internal class PasswordErrorLambda(
    private val binding: AuthDashboardBinding,
    private val fragment: AuthDashboardFragment,
) : (Boolean) -> Unit {
    /**
     * true shows the password error and false clears it. isErrorEnabled is not changed here.
     */
    override fun invoke(invalid: Boolean) {
        (binding.form.passwordLayout as TextInputLayout).error =
            if (!invalid) {
                null
            } else {
                fragment.getString(R.string.login_password_error)
            }
    }
}

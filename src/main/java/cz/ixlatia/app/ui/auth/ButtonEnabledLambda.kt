/*
 * Sets the login form's submit button, cast to MaterialButton, enabled or disabled to match each
 * received Boolean.
 */
package cz.ixlatia.app.ui.auth

import com.google.android.material.button.MaterialButton
import app.ui.binding4.AuthDashboardBinding

internal class ButtonEnabledLambda(
    private val binding: AuthDashboardBinding,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        (binding.form.submitButton as MaterialButton).isEnabled = enabled
    }
}

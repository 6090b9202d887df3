/*
 * Enables the submit button exactly when the given RegisterValidity reports isValid, and disables
 * it otherwise.
 */
package cz.ixlatia.app.ui.auth

import app.ui.binding4.AuthFormBinding
import app.validation.RegisterValidity

internal class SubmitButtonEnabler(private val binding: AuthFormBinding) : (RegisterValidity) -> Unit {
    override fun invoke(validity: RegisterValidity) {
        binding.submitButton.isEnabled = validity.isValid
    }
}

/*
 * Returns a copy of a RegisterValidity with the second flag, isPasswordValid, replaced by the
 * given value and the other two flags kept.
 */
package cz.ixlatia.app.ui.auth

import app.validation.RegisterValidity

internal class PasswordValidityUpdater(private val isValid: Boolean) : (RegisterValidity) -> RegisterValidity {
    override fun invoke(validity: RegisterValidity): RegisterValidity {
        return validity.copy(validity.isNameValid, isValid, validity.isUserNameValid)
    }
}

/*
 * Returns a copy of a RegisterValidity with the first flag, isNameValid, replaced by the given
 * value and the other two flags kept.
 */
package cz.ixlatia.app.ui.auth

import app.validation.RegisterValidity

internal class UsernameValidityUpdater(private val isValid: Boolean) : (RegisterValidity) -> RegisterValidity {
    override fun invoke(validity: RegisterValidity): RegisterValidity {
        return validity.copy(isValid, validity.isPasswordValid, validity.isUserNameValid)
    }
}

/*
 * Returns a copy of a RegisterValidity whose third flag is taken from the form state's valid
 * value. The name and password flags are kept.
 */
package cz.ixlatia.app.ui.auth

import app.validation.RegisterFormState
import app.validation.RegisterValidity

internal class PasswordValidityStateUpdater(private val formState: RegisterFormState) : (RegisterValidity) -> RegisterValidity {
    override fun invoke(validity: RegisterValidity): RegisterValidity {
        return validity.copy(validity.isNameValid, validity.isPasswordValid, formState.valid)
    }
}

/*
 * Returns a copy of a RegisterValidity with its third flag set to false and the name and password
 * flags kept.
 */
package cz.ixlatia.app.ui.auth

import app.validation.RegisterValidity

internal object ClearValidityUpdater : (RegisterValidity) -> RegisterValidity {
    override fun invoke(state: RegisterValidity): RegisterValidity {
        // The copy is positional, and the third argument is the slot that the other updaters fill
        // from isUserNameValid.
        return state.copy(state.isNameValid, state.isPasswordValid, false)
    }
}

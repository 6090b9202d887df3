/*
 * Hands the given validity to RegisterValidity.withChanges with false, false, false and 3.
 */
package cz.ixlatia.app.ui.auth

import app.validation.RegisterValidity

internal object ResetStateLambda : (RegisterValidity) -> RegisterValidity {
    override fun invoke(validity: RegisterValidity): RegisterValidity =
        RegisterValidity.withChanges(validity, false, false, false, 3)
}

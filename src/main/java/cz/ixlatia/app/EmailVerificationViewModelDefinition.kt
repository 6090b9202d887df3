/*
 * Koin definition for EmailVerificationViewModel. The caller must pass hashedMail as the first
 * parameter, a String, and the other dependency comes from the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.auth.EmailVerificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmailVerificationViewModelDefinition : Function2<Scope, ParametersHolder, EmailVerificationViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): EmailVerificationViewModel {
        val (hashedMail: String) = p2
        return EmailVerificationViewModel(hashedMail, p1.get())
    }

}

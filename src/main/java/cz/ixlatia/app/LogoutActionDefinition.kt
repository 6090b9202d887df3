/*
 * Builds a LogoutAction from the unqualified AuthManager in the Koin scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.usecases.user.LogoutAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LogoutActionDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Runtime parameters in holder are ignored.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = LogoutAction(scope.get<AuthManager>(null, null))
}

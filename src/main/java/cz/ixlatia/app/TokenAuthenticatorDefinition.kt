package cz.ixlatia.app

import app.auth.TokenAuthenticator
import cz.ixlatia.app.auth.LogoutAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TokenAuthenticatorDefinition : Function2<Scope, ParametersHolder, TokenAuthenticator> {

    /**
     * The logout takes the AuthManager from the scope only when the session expires, not when the
     * authenticator is built.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = TokenAuthenticator(scope.get(), { LogoutAction(scope.get()).run() })

}

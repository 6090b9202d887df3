package cz.ixlatia.app

import app.auth.TokenAuthenticator
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SessionProviderDefinition : Function2<Scope, ParametersHolder, TokenAuthenticator> {

    /**
     * LogoutAction is given the scope itself rather than a resolved dependency.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = TokenAuthenticator(scope.get(), LogoutAction(scope))

}

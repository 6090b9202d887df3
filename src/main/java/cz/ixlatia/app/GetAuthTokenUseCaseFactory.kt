/*
 * Builds a GetAuthTokenUseCaseImpl for Koin from an AuthManager and a ContextSource, both resolved
 * from the scope passed to invoke.
 */
package cz.ixlatia.app

import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.usecases.auth.GetAuthTokenUseCaseImpl
import app.coroutine.context.ContextSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetAuthTokenUseCaseFactory : Function2<Scope, ParametersHolder, GetAuthTokenUseCaseImpl> {
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): GetAuthTokenUseCaseImpl {
    // Arguments follow the constructor's order: AuthManager first, ContextSource second.
    return GetAuthTokenUseCaseImpl(`$this$factory`.get<AuthManager>(), `$this$factory`.get<ContextSource>())
  }
}

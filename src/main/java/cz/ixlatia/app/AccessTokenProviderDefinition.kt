/*
 * Koin definition that builds a fresh AccessTokenProvider with no dependencies and ignores both
 * the scope and any passed parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.app.auth.AccessTokenProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccessTokenProviderDefinition : Function2<Scope, ParametersHolder, AccessTokenProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AccessTokenProvider =
        AccessTokenProvider()
}

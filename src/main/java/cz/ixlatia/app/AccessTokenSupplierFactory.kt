/*
 * Koin definition that wraps the scope's AuthManager in a new AccessTokenSupplier on each call;
 * any passed parameters are ignored.
 */
package cz.ixlatia.app

import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.source.AccessTokenSupplier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AccessTokenSupplierFactory : Function2<Scope, ParametersHolder, AccessTokenSupplier> {

    override fun invoke(p1: Scope, p2: ParametersHolder): AccessTokenSupplier {
        return AccessTokenSupplier(p1.get<AuthManager>())
    }

}

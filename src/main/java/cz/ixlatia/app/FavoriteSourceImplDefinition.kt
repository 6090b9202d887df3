/*
 * Creates a FavoriteSourceImpl from the UserRepository2 resolved by type from the Koin scope, and
 * reads no call-site parameters.
 */
package cz.ixlatia.app

import app.favorites.FavoriteSourceImpl
import cz.ixlatia.app.user.UserRepository2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FavoriteSourceImplDefinition : Function2<Scope, ParametersHolder, FavoriteSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): FavoriteSourceImpl {
        return FavoriteSourceImpl(scope.get<UserRepository2>())
    }
}

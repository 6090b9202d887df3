/*
 * Koin definition for FavoriteRepositoryImpl. Both constructor dependencies are resolved from the
 * scope by type, and passed parameters are ignored.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.repositories.FavoriteRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FavoriteRepositoryImplDefinition : Function2<Scope, ParametersHolder, FavoriteRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FavoriteRepositoryImpl {
        return FavoriteRepositoryImpl(p1.get(), p1.get())
    }

}

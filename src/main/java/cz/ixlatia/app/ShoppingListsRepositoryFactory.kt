/*
 * Builds a ShoppingListsRepositoryImpl whose only input is the ShoppingListsRemoteSource the scope
 * resolves, so the repository reaches remote data through that one source.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.impl.ShoppingListsRepositoryImpl
import cz.ixlatia.domain.source.ShoppingListsRemoteSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShoppingListsRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val remoteSource = scope.get<ShoppingListsRemoteSource>()
        return ShoppingListsRepositoryImpl(remoteSource)
    }

}

/*
 * Internal object that creates a ShoppingListsRemoteSourceImpl with one dependency, whose type
 * Koin infers from the constructor parameter and resolves from the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.ShoppingListsRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShoppingListsSourceDefinition : Function2<Scope, ParametersHolder, ShoppingListsRemoteSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShoppingListsRemoteSourceImpl {
        return ShoppingListsRemoteSourceImpl(scope.get())
    }
}

/*
 * Builds a StoreConfigRepositoryImpl from the Android Context and the IxlatiaService in the scope,
 * both looked up by explicit type.
 */
package cz.ixlatia.app

import android.content.Context
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.app.repositories.impl.StoreConfigRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StoreConfigRepositoryDefinition : Function2<Scope, ParametersHolder, StoreConfigRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): StoreConfigRepositoryImpl {
        // Both arguments are positional, so the lookups must follow the constructor's parameter
        // order.
        return StoreConfigRepositoryImpl(
            p1.get<Context>(),
            p1.get<IxlatiaService>()
        )
    }
}

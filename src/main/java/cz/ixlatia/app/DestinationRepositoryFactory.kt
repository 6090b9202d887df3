/*
 * Koin definition that builds a DestinationRepository from four dependencies (api, cart,
 * stockSource and sources), each resolved from the scope by the type its parameter declares;
 * caller parameters are ignored.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.DestinationRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal class DestinationRepositoryFactory : Lambda<DestinationRepository>(2), Function2<Scope, ParametersHolder, DestinationRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): DestinationRepository =
        DestinationRepository(
            api = scope.get(),
            cart = scope.get(),
            stockSource = scope.get(),
            sources = scope.get(),
        )
}

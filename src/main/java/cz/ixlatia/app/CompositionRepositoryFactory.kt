/*
 * Koin definition that builds a new CompositionRepositoryImpl on each call from a
 * CompositionCacheSource and a CompositionRemoteSource, each looked up by its interface type.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.source.CompositionCacheSource
import cz.ixlatia.domain.source.CompositionRemoteSource
import cz.ixlatia.framework.repositories.CompositionRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CompositionRepositoryFactory : Function2<Scope, ParametersHolder, CompositionRepositoryImpl> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CompositionRepositoryImpl {
        // The cache source goes first and the remote source second, as the constructor expects.
        return CompositionRepositoryImpl(p1.get<CompositionCacheSource>(), p1.get<CompositionRemoteSource>())
    }

}

/*
 * Koin factory that assembles TopNavigationRepositoryImpl from a cache source and a remote source
 * for top navigation, both resolved from the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.repositories.TopNavigationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TopNavigationRepositoryDefinition : Function2<Scope, ParametersHolder, TopNavigationRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TopNavigationRepositoryImpl {
        // No runtime parameters are read.
        return TopNavigationRepositoryImpl(
            topNavigationCacheSource = p1.get(),
            topNavigationRemoteSource = p1.get()
        )
    }
}

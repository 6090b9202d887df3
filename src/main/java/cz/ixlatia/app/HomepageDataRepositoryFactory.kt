/*
 * Koin definition that builds HomepageDataRepositoryImpl from the HomepageDataRemoteSource and the
 * ConfigRepository in the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.impl.HomepageDataRepositoryImpl
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.source.HomepageDataRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class HomepageDataRepositoryFactory : Function2<Scope, ParametersHolder, HomepageDataRepositoryImpl> {

    override fun invoke(p1: Scope, p2: ParametersHolder): HomepageDataRepositoryImpl {
        // Only a remote source is passed here; unlike HomepageRepositoryImpl, this repository gets
        // no cache or local source.
        return HomepageDataRepositoryImpl(p1.get<HomepageDataRemoteSource>(), p1.get<ConfigRepository>())
    }

}

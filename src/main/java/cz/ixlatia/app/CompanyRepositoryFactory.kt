/*
 * Koin definition that assembles CompanyRepositoryImpl from a cache source and a remote source,
 * both resolved from the scope by their interface types.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.source.CompanyCacheSource
import cz.ixlatia.domain.source.CompanyRemoteSource
import cz.ixlatia.framework.repositories.CompanyRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CompanyRepositoryFactory : Function2<Scope, ParametersHolder, CompanyRepositoryImpl> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CompanyRepositoryImpl {
        // Arguments are positional: cache source first, then remote source, matching the
        // constructor.
        return CompanyRepositoryImpl(p1.get<CompanyCacheSource>(), p1.get<CompanyRemoteSource>())
    }

}

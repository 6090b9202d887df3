/*
 * Koin definition that creates a CachedUpsellRepository from two dependencies resolved by type
 * from the scope. Passed parameters are not used.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.repositories.CachedUpsellRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpsellRepositoryDefinition : Function2<Scope, ParametersHolder, CachedUpsellRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CachedUpsellRepository {
        return CachedUpsellRepository(p1.get(), p1.get())
    }

}

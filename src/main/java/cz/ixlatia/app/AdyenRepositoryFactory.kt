/*
 * Koin definition that answers requests for AdyenRepository with whatever DefaultRepository the
 * scope resolves, so no separate Adyen implementation is built here.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.repository.AdyenRepository
import cz.ixlatia.framework.repositories.DefaultRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdyenRepositoryFactory : Function2<Scope, ParametersHolder, AdyenRepository> {

    // Exposes the registered implementation under its repository interface.
    override fun invoke(p1: Scope, p2: ParametersHolder): AdyenRepository {
        return p1.get<DefaultRepository>()
    }

}

/*
 * Koin definition that produces a DefaultRepository. Its single dependency is resolved from the
 * scope by type, and passed parameters are ignored.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.repositories.DefaultRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AdyenPaymentDefinition : Function2<Scope, ParametersHolder, DefaultRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DefaultRepository {
        return DefaultRepository(p1.get())
    }

}

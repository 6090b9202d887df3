/*
 * Koin definition that creates a PriceRemoteSourceImpl. Its single dependency is resolved from the
 * scope by type, and passed parameters are ignored.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.PriceRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PriceRemoteSourceDefinition : Function2<Scope, ParametersHolder, PriceRemoteSourceImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PriceRemoteSourceImpl {
        return PriceRemoteSourceImpl(p1.get())
    }

}

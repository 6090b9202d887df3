/*
 * Koin factory for VoucherRepositoryImpl, built from two dependencies resolved in the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.impl.VoucherRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VoucherRepositoryDefinition : Function2<Scope, ParametersHolder, VoucherRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VoucherRepositoryImpl {
        // The arguments are positional and resolve by the constructor's parameter types, in
        // declaration order.
        return VoucherRepositoryImpl(
            p1.get(),
            p1.get()
        )
    }
}

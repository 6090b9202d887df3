package cz.ixlatia.framework

import cz.ixlatia.framework.repositories.OnlineVouchersRepositoryImpl
import org.koin.core.scope.Scope

class OnlineVouchersRepositoryDefinition : Function2<Scope, gx.a_2, OnlineVouchersRepositoryImpl> {
    /**
     * OnlineVouchersRepositoryImpl gets one dependency resolved from this Koin scope.
     */
    override fun invoke(scope: Scope, parameters: gx.a_2): OnlineVouchersRepositoryImpl = OnlineVouchersRepositoryImpl(scope.get())
}

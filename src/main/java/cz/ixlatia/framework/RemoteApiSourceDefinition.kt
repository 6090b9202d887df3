package cz.ixlatia.framework

import cz.ixlatia.framework.sources.OrderReviewRemoteSourceImpl
import org.koin.core.scope.Scope

class RemoteApiSourceDefinition : Function2<Scope, gx.a_2, OrderReviewRemoteSourceImpl> {
    /**
     * OrderReviewRemoteSourceImpl takes one dependency resolved by type from the scope.
     */
    override fun invoke(scope: Scope, parameters: gx.a_2): OrderReviewRemoteSourceImpl = OrderReviewRemoteSourceImpl(scope.get())
}

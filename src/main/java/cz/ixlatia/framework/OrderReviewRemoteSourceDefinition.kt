/*
 * Koin definition that constructs OrderReviewRemoteSourceImpl, resolving its sole constructor
 * argument from the scope; the parameters argument is not read.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.sources.OrderReviewRemoteSourceImpl
import org.koin.core.scope.Scope

class OrderReviewRemoteSourceDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, OrderReviewRemoteSourceImpl> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): OrderReviewRemoteSourceImpl = OrderReviewRemoteSourceImpl(scope.get())
}

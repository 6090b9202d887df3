/*
 * Koin definition, visible only inside this module, that builds OnlineVouchersRepositoryImpl from
 * a single dependency looked up in the scope.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.repositories.OnlineVouchersRepositoryImpl
import org.koin.core.scope.Scope

internal class OnlineVouchersRepositoryDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, OnlineVouchersRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): OnlineVouchersRepositoryImpl = OnlineVouchersRepositoryImpl(scope.get())
}

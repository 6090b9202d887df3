/*
 * Koin definition that creates SystemRepositoryImpl with no arguments, so it reads neither the
 * scope nor the passed parameters.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.repositories.SystemRepositoryImpl
import org.koin.core.scope.Scope

class SystemRepositoryDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, SystemRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): SystemRepositoryImpl = SystemRepositoryImpl()
}

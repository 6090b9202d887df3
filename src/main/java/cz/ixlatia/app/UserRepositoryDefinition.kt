/*
 * Koin definition for UserRepositoryImpl. It is built from two dependencies resolved from the
 * scope and is returned as the concrete implementation type.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.impl.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserRepositoryDefinition : Function2<Scope, ParametersHolder, UserRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UserRepositoryImpl {
        return UserRepositoryImpl(p1.get(), p1.get())
    }

}

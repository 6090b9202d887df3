package cz.ixlatia.framework

import cz.ixlatia.framework.repositories.SystemRepositoryImpl
import org.koin.core.scope.Scope

class NullRepositoryDefinition : Function2<Scope, gx.a_2, SystemRepositoryImpl> {
    /**
     * Takes nothing from the scope; every call builds a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: gx.a_2): SystemRepositoryImpl = SystemRepositoryImpl()
}

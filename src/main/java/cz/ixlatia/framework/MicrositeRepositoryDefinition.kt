package cz.ixlatia.framework

import cz.ixlatia.framework.repositories.MicrositeRepositoryImpl
import org.koin.core.scope.Scope

class MicrositeRepositoryDefinition : Function2<Scope, gx.a_2, MicrositeRepositoryImpl> {
    /**
     * MicrositeRepositoryImpl takes one dependency, looked up by its inferred type.
     */
    override fun invoke(scope: Scope, parameters: gx.a_2): MicrositeRepositoryImpl = MicrositeRepositoryImpl(scope.get())
}

package cz.ixlatia.app

import cz.ixlatia.framework.sources.SubcategoriesRemote
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubcategoriesRemoteDefinition : Function2<Scope, ParametersHolder, SubcategoriesRemote> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SubcategoriesRemote {
        // The single constructor dependency is resolved from the scope by its type.
        return SubcategoriesRemote(p1.get())
    }

}

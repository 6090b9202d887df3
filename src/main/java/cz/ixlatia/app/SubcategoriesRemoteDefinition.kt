/*
 * Koin definition that creates a SubcategoriesRemoteSourceImpl. Its single constructor dependency
 * is resolved from the scope by type, and passed parameters are ignored.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.SubcategoriesRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubcategoriesRemoteDefinition : Function2<Scope, ParametersHolder, SubcategoriesRemoteSourceImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SubcategoriesRemoteSourceImpl {
        return SubcategoriesRemoteSourceImpl(p1.get())
    }

}

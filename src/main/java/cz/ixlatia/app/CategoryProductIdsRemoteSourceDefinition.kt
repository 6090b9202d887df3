/*
 * Koin definition that creates a CategoryProductIdsRemoteSourceImpl. Its single constructor
 * dependency is resolved from the scope by type, and passed parameters are ignored.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.CategoryProductIdsRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CategoryProductIdsRemoteSourceDefinition : Function2<Scope, ParametersHolder, CategoryProductIdsRemoteSourceImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CategoryProductIdsRemoteSourceImpl {
        return CategoryProductIdsRemoteSourceImpl(p1.get())
    }

}

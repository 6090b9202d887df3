/*
 * Koin definition returning the concrete CategoryRemoteSourceImpl, built on the CatalogApi
 * resolved from the scope, with a new instance per call.
 */
package cz.ixlatia.app

import cz.ixlatia.api.CatalogApi
import cz.ixlatia.framework.sources.CategoryRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CategoryRemoteSourceFactory : Function2<Scope, ParametersHolder, CategoryRemoteSourceImpl> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CategoryRemoteSourceImpl {
        return CategoryRemoteSourceImpl(p1.get<CatalogApi>())
    }

}

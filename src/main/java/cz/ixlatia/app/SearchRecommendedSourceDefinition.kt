/*
 * Koin factory that produces SearchRecommendedProductsRemoteSourceImpl around an API resolved from
 * the scope by its parameter type.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.SearchRecommendedProductsRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchRecommendedSourceDefinition : Function2<Scope, ParametersHolder, SearchRecommendedProductsRemoteSourceImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SearchRecommendedProductsRemoteSourceImpl {
        // The parameters holder is not consulted.
        return SearchRecommendedProductsRemoteSourceImpl(
            api = p1.get()
        )
    }
}

/*
 * Koin factory that wraps the scope's API in SearchRecommendedRemoteSourceImpl.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.SearchRecommendedRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchRecommendedRemoteSourceDefinition : Function2<Scope, ParametersHolder, SearchRecommendedRemoteSourceImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SearchRecommendedRemoteSourceImpl {
        // The api argument is resolved by the constructor's declared type, so Koin must have that
        // type registered.
        return SearchRecommendedRemoteSourceImpl(
            api = p1.get()
        )
    }
}

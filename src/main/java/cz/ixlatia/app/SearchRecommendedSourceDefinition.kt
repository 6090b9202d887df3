package cz.ixlatia.app

import cz.ixlatia.framework.sources.SearchRecommendedSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Built on the search service resolved from the scope; the parameters are unused.
 */
class SearchRecommendedSourceDefinition : Function2<Scope, ParametersHolder, SearchRecommendedSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SearchRecommendedSource {
        return SearchRecommendedSource(
            api = p1.get()
        )
    }
}

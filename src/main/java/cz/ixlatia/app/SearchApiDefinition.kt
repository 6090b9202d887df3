/*
 * Koin definition that returns a SearchService. The SearchService wraps the SearchApi Retrofit
 * service built from the unqualified Retrofit instance in the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.api.SearchApi
import cz.ixlatia.api.SearchService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object SearchApiDefinition : Function2<Scope, ParametersHolder, SearchService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SearchService {

        return SearchService(
            p1.get<Retrofit>().create(SearchApi::class.java)
        )

    }

}

/*
 * Assembles a new SearchRepositoryImpl from five scope dependencies, passed positionally in the
 * order they are resolved: database, service, remote source, cart repository and
 * recommended-products source.
 */
package cz.ixlatia.app

import app.cart.CartRepository
import cz.ixlatia.api.SearchService
import cz.ixlatia.domain.source.SearchRecommendedProductsRemoteSource
import cz.ixlatia.framework.repositories.search.SearchRepositoryImpl
import cz.ixlatia.framework.sources.SearchRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage2.SearchDatabase

class SearchRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each get infers its type from the declared local type, so these annotations decide which
        // definitions are resolved. Without them, the call would have no type to infer.
        val searchDatabase: SearchDatabase = scope.get()
        val searchService: SearchService = scope.get()
        val searchRemoteSource: SearchRemoteSource = scope.get()
        val cartRepository: CartRepository = scope.get()
        val searchRecommendedProductsRemoteSource: SearchRecommendedProductsRemoteSource = scope.get()
        return SearchRepositoryImpl(
            searchDatabase,
            searchService,
            searchRemoteSource,
            cartRepository,
            searchRecommendedProductsRemoteSource
        )
    }
}

package cz.ixlatia.app

import cz.ixlatia.app.ui.delistedfavs.DelistedFavsDependencies
import cz.ixlatia.domain.repository.FavoriteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [DelistedFavsDependencies].
 * Gathers the [FavoriteRepository] and bundles it into a [DelistedFavsDependencies] bag.
 */
class DelistedFavoritesFactory : (Scope, ParametersHolder) -> DelistedFavsDependencies {
    /**
     * Each call asks the scope anew; whether the same FavoriteRepository instance comes back
     * depends on how Koin declares it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DelistedFavsDependencies {
        val favoriteRepository = scope.get<FavoriteRepository>()
        return DelistedFavsDependencies(
            favoriteRepository
        )
    }
}

/*
 * Builds a FavoriteApi over the FavoriteRepository resolved from the Koin scope; the
 * ParametersHolder is not used.
 */
package cz.ixlatia.framework

import cz.ixlatia.domain.repository.FavoriteRepository
import favorites.FavoriteApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FavoriteDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = FavoriteApi(
        repository = scope.get<FavoriteRepository>()
    )
}

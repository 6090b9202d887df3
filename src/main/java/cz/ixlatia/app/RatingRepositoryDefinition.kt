package cz.ixlatia.app

import cz.ixlatia.api.OrderRatingApiService
import cz.ixlatia.app.repositories.impl.RatingRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RatingRepositoryDefinition : Function2<Scope, ParametersHolder, RatingRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): RatingRepositoryImpl {
        // Only OrderRatingApiService is needed, and it is resolved from the scope by type.
        return RatingRepositoryImpl(scope.get<OrderRatingApiService>())
    }
}

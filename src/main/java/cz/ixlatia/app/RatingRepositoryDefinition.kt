package cz.ixlatia.app

import cz.ixlatia.api.ProductApi2
import cz.ixlatia.app.repositories.impl.RatingRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RatingRepositoryDefinition : Function2<Scope, ParametersHolder, RatingRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): RatingRepositoryImpl {
        // Only ProductApi2 is needed, and it is resolved from the scope by type.
        return RatingRepositoryImpl(scope.get<ProductApi2>())
    }
}

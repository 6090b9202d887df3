package cz.ixlatia.app

import cz.ixlatia.api.OrderReviewService
import cz.ixlatia.app.repositories.OrderReviewRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OrderReviewRepositoryDefinition : Function2<Scope, ParametersHolder, OrderReviewRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OrderReviewRepository {
        // Only api names its type. The other five resolve from the constructor's
        // parameter types, so each needs its own definition.
        return OrderReviewRepository(
            api = p1.get<OrderReviewService>(),
            orderReviewSource = p1.get(),
            configRepository = p1.get(),
            cart = p1.get(),
            auth = p1.get(),
            userRepository = p1.get()
        )
    }
}

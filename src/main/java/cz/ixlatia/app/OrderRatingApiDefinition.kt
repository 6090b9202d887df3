package cz.ixlatia.app

import cz.ixlatia.api.OrderRatingApi
import cz.ixlatia.api.OrderRatingApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object OrderRatingApiDefinition : Function2<Scope, ParametersHolder, OrderRatingApiService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OrderRatingApiService {
        // The returned OrderRatingApiService wraps an OrderRatingApi proxy built from the unqualified
        // Retrofit.
        return OrderRatingApiService(
            p1.get<Retrofit>().create(OrderRatingApi::class.java)
        )
    }
}

package cz.ixlatia.app

import cz.ixlatia.api.OrderRatingApi
import cz.ixlatia.api.ProductApi2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object OrderRatingApiDefinition : Function2<Scope, ParametersHolder, ProductApi2> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ProductApi2 {
        // The returned ProductApi2 wraps an OrderRatingApi proxy built from the unqualified
        // Retrofit.
        return ProductApi2(
            p1.get<Retrofit>().create(OrderRatingApi::class.java)
        )
    }
}

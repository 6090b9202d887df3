/*
 * Koin definition that builds a DiscountedPriceAbTestRepository around a single service, which is
 * resolved from the scope by the type of its service parameter; the parameters holder is not read.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.repositories.abtest.DiscountedPriceAbTestRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal class DiscountedPriceAbTestRepositoryFactory : Lambda<DiscountedPriceAbTestRepository>(2), Function2<Scope, ParametersHolder, DiscountedPriceAbTestRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): DiscountedPriceAbTestRepository =
        DiscountedPriceAbTestRepository(
            service = scope.get(),
        )
}

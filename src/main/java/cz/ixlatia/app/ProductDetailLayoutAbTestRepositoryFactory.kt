/*
 * Creates a ProductDetailLayoutAbTestRepository on top of the AbTestService resolved from the
 * scope. Parameters are ignored, and resolution fails if the container has no AbTestService
 * definition.
 */
package cz.ixlatia.app

import cz.ixlatia.api.abtest.AbTestService
import cz.ixlatia.framework.repositories.abtest.ProductDetailLayoutAbTestRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductDetailLayoutAbTestRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val abTestService = scope.get<AbTestService>()
        return ProductDetailLayoutAbTestRepository(abTestService)
    }

}

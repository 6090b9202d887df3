/*
 * Builds a ProductUseCaseBundle from six scope lookups; the second invoke argument, typed gx.a_2,
 * is accepted but never read.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.product.ProductUseCaseBundle
import org.koin.core.scope.Scope

class ProductSearchUseCaseDefinition : Function2<Scope, gx.a_2, ProductUseCaseBundle> {
    override fun invoke(scope: Scope, parameters: gx.a_2): ProductUseCaseBundle =
        ProductUseCaseBundle(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

package cz.ixlatia.framework

import cz.ixlatia.framework.repositories.ProductUserDataRepository
import org.koin.core.scope.Scope

class ProductRepositoryDefinition : Function2<Scope, gx.a_2, ProductUserDataRepository> {
    /**
     * Both ProductUserDataRepository arguments are resolved by type from the scope.
     */
    override fun invoke(scope: Scope, parameters: gx.a_2): ProductUserDataRepository = ProductUserDataRepository(scope.get(), scope.get())
}

/*
 * Builds a ProductSearchFilter on the FilterCountSource from the Koin scope, as the pharmacy
 * filter definition does, and ignores parameters.
 */
package cz.ixlatia.app

import app.filter.FilterCountSource
import cz.ixlatia.app.vm.filter.ProductSearchFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductSearchFilterDefinition : Function2<Scope, ParametersHolder, ProductSearchFilter> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductSearchFilter {
        return ProductSearchFilter(scope.get<FilterCountSource>())
    }
}

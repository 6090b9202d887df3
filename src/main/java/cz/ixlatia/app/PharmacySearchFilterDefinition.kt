/*
 * Builds a PharmacySearchFilter on the FilterCountSource resolved from the Koin scope, the same
 * way the ProductSearchFilter definition uses that source.
 */
package cz.ixlatia.app

import app.filter.FilterCountSource
import cz.ixlatia.app.vm.filter.PharmacySearchFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PharmacySearchFilterDefinition : Function2<Scope, ParametersHolder, PharmacySearchFilter> {
    override fun invoke(scope: Scope, params: ParametersHolder): PharmacySearchFilter {
        return PharmacySearchFilter(scope.get<FilterCountSource>())
    }
}

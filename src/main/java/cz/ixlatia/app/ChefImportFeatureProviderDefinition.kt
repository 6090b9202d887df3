/*
 * Builds a ChefImportFeatureProvider around one dependency, which the scope resolves from the
 * constructor's parameter type; the passed parameters are ignored.
 */
package cz.ixlatia.app

import cz.ixlatia.app.source.ChefImportFeatureProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ChefImportFeatureProviderDefinition : Function2<Scope, ParametersHolder, ChefImportFeatureProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ChefImportFeatureProvider {
        return ChefImportFeatureProvider(
            p1.get()
        )
    }
}

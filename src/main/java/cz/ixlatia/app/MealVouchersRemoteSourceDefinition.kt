/*
 * Builds a MealVouchersRemoteSourceImpl whose api argument is the MealVouchersService resolved
 * from the scope; the passed parameters are ignored and each call returns a new source.
 */
package cz.ixlatia.app

import cz.ixlatia.api.MealVouchersService
import cz.ixlatia.framework.sources.MealVouchersRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MealVouchersRemoteSourceDefinition : Function2<Scope, ParametersHolder, MealVouchersRemoteSourceImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MealVouchersRemoteSourceImpl {
        return MealVouchersRemoteSourceImpl(
            api = p1.get<MealVouchersService>()
        )
    }
}

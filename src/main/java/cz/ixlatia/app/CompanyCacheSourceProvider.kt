/*
 * Returns a fresh CompanyCacheSourceImpl on every call and needs nothing from the scope or the
 * parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.CompanyCacheSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CompanyCacheSourceProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return CompanyCacheSourceImpl()
    }
}

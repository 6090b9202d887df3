package cz.ixlatia.app

import cz.ixlatia.framework.sources.CacheRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SourceSingletonProvider : (Scope, ParametersHolder) -> Any {
    /**
     * Returns the single CacheRegistry object, so every resolution shares one instance
     * whatever the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        CacheRegistry.instance
}

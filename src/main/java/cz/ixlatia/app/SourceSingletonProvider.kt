package cz.ixlatia.app

import cz.ixlatia.framework.sources.CallbackDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SourceSingletonProvider : (Scope, ParametersHolder) -> Any {
    /**
     * Returns the single CallbackDispatcher object, so every resolution shares one instance
     * whatever the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        CallbackDispatcher.instance
}

package cz.ixlatia.app

import cz.ixlatia.app.data.source.HomepageCache
import cz.ixlatia.framework.sources.CallbackDispatcher
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomepageCacheFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call adds the new cache to CallbackDispatcher.listeners before returning it, so
     * callbacks reach it.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = HomepageCache().also { source -> CallbackDispatcher.listeners.add(source) }
}

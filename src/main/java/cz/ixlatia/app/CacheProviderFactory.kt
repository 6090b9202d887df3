package cz.ixlatia.app

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheProviderFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Passes androidx.activity.r_2.i(scope) straight in, and nothing else is resolved.
        return cz.ixlatia.cache.CacheProvider(androidx.activity.r_2.i(scope))
    }

}

package cz.ixlatia.app

import org.koin.android.ext.koin.androidContext
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheProviderFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Passes scope.androidContext() straight in, and nothing else is resolved.
        return cz.ixlatia.cache.CacheProvider(scope.androidContext())
    }

}

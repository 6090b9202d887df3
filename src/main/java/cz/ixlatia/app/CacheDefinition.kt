/*
 * Koin definition that ignores its scope and parameters and returns the CacheProvider companion
 * object itself, so no new instance is ever built.
 */
package cz.ixlatia.app

import cz.ixlatia.cache.CacheProvider
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheDefinition : Function2<Scope, ParametersHolder, CacheProvider.Companion> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CacheProvider.Companion {
        return CacheProvider.Companion
    }

}

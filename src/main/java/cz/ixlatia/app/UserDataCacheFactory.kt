package cz.ixlatia.app

import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.app.repositories.UserDataCache
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UserDataCacheFactory : Lambda<UserDataCache>(2), Function2<Scope, ParametersHolder, UserDataCache> {
    override fun invoke(
        scope: Scope,
        @Suppress("UNUSED_PARAMETER") params: ParametersHolder,
    ): UserDataCache {
        // Only the service is resolved from the scope; each invocation constructs a new
        // UserDataCache around it.
        val ixlatiaService: IxlatiaService = scope.get()
        return UserDataCache(ixlatiaService)
    }
}

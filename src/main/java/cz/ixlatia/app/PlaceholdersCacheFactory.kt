package cz.ixlatia.app

import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.app.repositories.PlaceholdersCache
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PlaceholdersCacheFactory : Lambda<PlaceholdersCache>(2), Function2<Scope, ParametersHolder, PlaceholdersCache> {
    override fun invoke(
        scope: Scope,
        @Suppress("UNUSED_PARAMETER") params: ParametersHolder,
    ): PlaceholdersCache {
        // Only the service is resolved from the scope; each invocation constructs a new
        // PlaceholdersCache around it.
        val ixlatiaService: IxlatiaService = scope.get()
        return PlaceholdersCache(ixlatiaService)
    }
}

package cz.ixlatia.app

import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.framework.sources.ShareBannerRemoteSource
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

class ShareBannerRemoteSourceDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each invocation builds a new share banner source over the scope's IxlatiaService.
        return ShareBannerRemoteSource(
            scope.get<IxlatiaService>(IxlatiaService::class, null, null)
        )
    }
}

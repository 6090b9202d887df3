package cz.ixlatia.app

import cz.ixlatia.framework.repositories.LocalSourcesHolder
import cz.ixlatia.framework.sources.ShareBannerRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocalSourcesHolderDefinition : Function2<Scope, ParametersHolder, LocalSourcesHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): LocalSourcesHolder {
        // LocalSourcesHolder is built from the ShareBannerRemoteSource resolved from the scope; no
        // parameters are read.
        return LocalSourcesHolder(scope.get<ShareBannerRemoteSource>())
    }
}

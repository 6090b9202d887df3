package cz.ixlatia.app

import cz.ixlatia.framework.repositories.ShareBannerSourceHolder
import cz.ixlatia.framework.sources.ShareBannerRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocalSourcesHolderDefinition : Function2<Scope, ParametersHolder, ShareBannerSourceHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShareBannerSourceHolder {
        // ShareBannerSourceHolder is built from the ShareBannerRemoteSource resolved from the scope; no
        // parameters are read.
        return ShareBannerSourceHolder(scope.get<ShareBannerRemoteSource>())
    }
}

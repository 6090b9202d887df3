package cz.ixlatia.app

import cz.ixlatia.framework.repositories.LocalSourcesHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sharing.ShareBannerModule

/**
 * Lambda factory for [ShareBannerModule].
 * Gathers the [LocalSourcesHolder] and bundles it.
 */
class ShareBannerModuleFactory : (Scope, ParametersHolder) -> ShareBannerModule {
    override fun invoke(scope: Scope, params: ParametersHolder): ShareBannerModule {
        // Throws from scope.get when no LocalSourcesHolder is defined; otherwise passes it to a
        // new ShareBannerModule.
        val localSourcesHolder = scope.get<LocalSourcesHolder>()
        return ShareBannerModule(localSourcesHolder = localSourcesHolder)
    }
}

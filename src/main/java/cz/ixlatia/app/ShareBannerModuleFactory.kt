package cz.ixlatia.app

import cz.ixlatia.framework.repositories.ShareBannerSourceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sharing.ShareBannerModule

/**
 * Lambda factory for [ShareBannerModule].
 * Gathers the [ShareBannerSourceHolder] and bundles it.
 */
class ShareBannerModuleFactory : (Scope, ParametersHolder) -> ShareBannerModule {
    override fun invoke(scope: Scope, params: ParametersHolder): ShareBannerModule {
        // Throws from scope.get when no ShareBannerSourceHolder is defined; otherwise passes it to a
        // new ShareBannerModule.
        val shareBannerSourceHolder = scope.get<ShareBannerSourceHolder>()
        return ShareBannerModule(shareBannerSourceHolder = shareBannerSourceHolder)
    }
}

/*
 * Turns a share banner fetch into a cold Flow. The work is done by ShareBannerFetchCollector,
 * which receives this repository and the flow's collector.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ShareBanner
import cz.ixlatia.framework.sources.ShareBannerRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ShareBannerRepository(val shareBannerCacheSource: ShareBannerRemoteSource) {

    /** Each collection fetches the banner once and emits the result. */
    @Suppress("UNCHECKED_CAST")
    fun flowHot(): Flow<Resource<ShareBanner>> =
        flow<Resource<*>> { ShareBannerFetchCollector(this@ShareBannerRepository).collect(this) } as Flow<Resource<ShareBanner>>
}

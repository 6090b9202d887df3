/*
 * Emits the share banner currently held by the repository's cache source into the given flow
 * collector, once per collect call.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

class ShareBannerFetchCollector(
    private val repository: ShareBannerRepository
) {

    suspend fun collect(collector: FlowCollector<Resource<*>>) {
        collector.emit(repository.shareBannerCacheSource.getShareBanner())
    }

}

/*
 * Fetches the share banner through a suspending API call and wraps it as a Resource. Each state,
 * whether Success, Processing or Error, is rebuilt with its DTO data converted by shareBanner().
 * An error keeps its source, message and type, and null data stays null.
 */
package cz.ixlatia.framework.sources

import conversion.shareBanner
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ShareBanner
import cz.ixlatia.framework.networkResultToResource

class ShareBannerRemoteSource(
    private val shareBannerApi: IxlatiaService
) {
    suspend fun getShareBanner(): Resource<ShareBanner> =
        when (val resource = networkResultToResource(shareBannerApi.getShareBanner())) {
            is Resource.Success -> Resource.Success(resource.data?.shareBanner())
            is Resource.Processing -> Resource.Processing(resource.data?.shareBanner())
            is Resource.Error -> Resource.Error(
                resource.source,
                resource.message,
                resource.data?.shareBanner(),
                resource.type
            )
        }
}

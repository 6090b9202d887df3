/*
 * Suspending calls that return favorite structure components for a nullable subtype id, and the
 * delisted products, each wrapped in Response.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.favorite.DelistedProduct
import cz.ixlatia.domain.model.favorite.FavoriteStructureComponent

interface FavoriteRemoteSource {
    suspend fun getStructureComponents(subtypeId: Long?): Response<List<FavoriteStructureComponent>>
    suspend fun getDelistedProducts(): Response<List<DelistedProduct>>
}

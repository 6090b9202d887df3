/*
 * Reports whether a product is a favorite as a Flowable, and loads favorite structure components
 * and delisted products through suspend calls.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.favorite.DelistedProduct
import cz.ixlatia.domain.model.favorite.FavoriteStructureComponent
import io.reactivex.Flowable

interface FavoriteRepository {
    fun isFavorite(productId: Long): Flowable<Boolean?>
    /**
     * The outer result, its list and each component may all be null.
     */
    suspend fun getStructureComponents(subtypeId: Long?): Response<MutableList<FavoriteStructureComponent?>?>?
    suspend fun getDelistedData(): Response<List<DelistedProduct>>
}

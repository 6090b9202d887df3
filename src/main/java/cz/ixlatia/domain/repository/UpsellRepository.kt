/*
 * Per-store upsell streams for three placements (lower, upper and checkout), plus reloadUpsell,
 * which takes an order id and returns nothing.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.upsell.Upsell
import io.reactivex.Flowable

interface UpsellRepository {

    fun getLowerUpsell(storeId: Long): Flowable<Resource<Upsell>>

    fun getUpperUpsell(storeId: Long): Flowable<Resource<Upsell>>

    fun getCheckoutUpsell(storeId: Long): Flowable<Resource<Upsell>>

    fun reloadUpsell(storeId: Long, orderId: Long)
}

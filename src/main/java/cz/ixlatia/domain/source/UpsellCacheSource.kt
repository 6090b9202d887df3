/*
 * Caches upsell data per store id, read back as a Flowable of Optional Resource, with store and
 * clear methods.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.upsell.Upsell
import io.reactivex.Flowable

interface UpsellCacheSource {

    fun getUpsell(storeId: Long): Flowable<Optional<Resource<Upsell>>>

    fun addToCache(storeId: Long, item: Resource<Upsell>)

    fun clear()
}

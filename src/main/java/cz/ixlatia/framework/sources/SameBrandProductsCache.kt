/*
 * Keeps same-brand product resources keyed by product id in the shared cache base class.
 * addToCache writes through put, and getSameBrandProducts turns entriesSubject into a stream of
 * one product's entry.
 */
package cz.ixlatia.framework.sources

import cache.CacheKey
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.product.SameBrandProducts
import cz.ixlatia.domain.source.SameBrandProductsCacheSource
import io.reactivex.BackpressureStrategy
import io.reactivex.schedulers.Schedulers

class SameBrandProductsCache :
	// 30 minutes
	AbstractCache<Resource<SameBrandProducts>, CacheKey>(1_800_000L, 100),
	SameBrandProductsCacheSource {
	
	override fun addToCache(productId: Long, sameBrandProducts: Resource<SameBrandProducts>) {
		put(CacheKey(productId), sameBrandProducts)
	}
	
	/**
	 * Each emitted cache map yields this id's entry, or an empty Optional when it is absent.
	 * distinctUntilChanged hides repeats caused by changes to other ids, and an error becomes a
	 * final empty Optional.
	 */
	override fun getSameBrandProducts(productId: Long) = entriesSubject.toFlowable(BackpressureStrategy.LATEST)
			.map { cache ->
				cache[CacheKey(productId)].toOptional()
			}
			.subscribeOn(Schedulers.computation())
			.onErrorReturn { null.toOptional() }
			.distinctUntilChanged()
}

/*
 * Stores the homepage component response under one fixed key and streams it back. addToCache
 * writes the entry, and getHomepageStructure reads the same key each time entriesSubject emits, so
 * the two keys must match.
 */
package cz.ixlatia.app.data.source

import cache.CacheKey
import cache.CacheReader
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.homepage.HomepageComponent
import cz.ixlatia.domain.source.HomepageCacheSource
import cz.ixlatia.framework.sources.AbstractCache
import executors.AppExecutors
import io.reactivex.Flowable

/**
 * Cache of the homepage structure.
 */
class HomepageCache : AbstractCache<Response<List<HomepageComponent>>, CacheKey>(
	ttlMs = DURATION_HOMEPAGE,
), HomepageCacheSource {

	override fun addToCache(structureRes: Response<List<HomepageComponent>>) {
		put(
			key = CacheKey("homepage"),
			item = structureRes,
		)
	}

	override fun getHomepageStructure(): Flowable<Optional<Response<List<HomepageComponent>>>> {
		// LATEST keeps only the newest reader when the consumer lags behind. A missing entry
		// becomes an empty Optional rather than an error.
		val mapped = entriesSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).map { reader: CacheReader<Response<List<HomepageComponent>>> -> reader.get(CacheKey("homepage")).toOptional() }
		val subscribed = mapped.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.storage))
		// an error is turned into an empty value
		val withFallback = subscribed.onErrorReturn { _: Throwable -> null.toOptional<Response<List<HomepageComponent>>>() }
		// Consecutive equal results are dropped, so an unchanged entry is not emitted again.
		return withFallback.distinctUntilChanged()
	}

	companion object {
		/**
		 * Equals 300000 milliseconds.
		 */
		private const val DURATION_HOMEPAGE = 5L * 60L * 1000 // 5 minutes (5 * 60 seconds * 1000 milliseconds)
	}
}

/*
 * Holds similar-products resources in memory, keyed by product id, on top of AbstractCache; the
 * constructor passes 1800000 ms (30 minutes) and 100. addToCache writes entries, and
 * getSimilarProducts re-reads one key each time entriesSubject emits a cache reader, wrapping the
 * entry in an Optional.
 */
package cz.ixlatia.framework.sources

import cache.CacheKey
import cache.CacheReader
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.product.SimilarProducts
import cz.ixlatia.domain.source.SimilarProductsCacheSource
import executors.AppExecutors
import io.reactivex.Flowable
import io.reactivex.BackpressureStrategy
import io.reactivex.schedulers.Schedulers

class SimilarProductsCacheSourceImpl : AbstractCache<Resource<SimilarProducts>, CacheKey>(
    1800000L, // 30 minutes
    100
), SimilarProductsCacheSource {

    override fun addToCache(productId: Long, similarProducts: Resource<SimilarProducts>) {
        put(CacheKey(productId), similarProducts)
    }

    override fun getSimilarProducts(
        productId: Long
    ): Flowable<Optional<Resource<SimilarProducts>>> {
        val lookup = SimilarProductsLookup(productId)
        // LATEST keeps only the newest reader when the consumer is slow. onErrorReturn emits one
        // fallback value and then completes the stream. distinctUntilChanged drops consecutive
        // equal lookups, so unrelated cache changes do not re-emit.
        return (entriesSubject.toFlowable(BackpressureStrategy.LATEST)
                .map { lookup(it) }
                .observeOn(Schedulers.from(AppExecutors.background))
                .onErrorReturn { EmptyOptionalOnError(it) }).distinctUntilChanged()
    }

    class SimilarProductsLookup(private val productId: Long) : (CacheReader<Resource<SimilarProducts>>) -> Optional<Resource<SimilarProducts>> {
        /**
         * A new CacheKey is built for each read, so lookups rely on CacheKey equality rather than
         * identity.
         */
        override fun invoke(reader: CacheReader<Resource<SimilarProducts>>): Optional<Resource<SimilarProducts>> = reader.read(CacheKey(productId))
            .toOptional()
    }

    object EmptyOptionalOnError : (Throwable) -> Optional<Resource<SimilarProducts>> {
        /**
         * Used as the fallback value when the lookup stream fails.
         */
        override fun invoke(throwable: Throwable): Optional<Resource<SimilarProducts>> = null.toOptional()
    }
}

/*
 * Treats each distinct value from the cart repository's count stream as a shop id and turns it
 * into a remote filter load or a result-count load. Both public methods build the same pipeline.
 * It drops repeated ids, starts a fresh inner load for each id, replaces a missing id or a stream
 * error with Resource.Error, and subscribes on the background executor. The nested objects are the
 * error mappers and loggers plugged into those pipelines.
 */
package cz.ixlatia.framework.repositories

import app.cart.CartRepository
import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.category.NumberOfResults
import cz.ixlatia.domain.model.search.SearchType
import cz.ixlatia.domain.repository.FilterSearchRepository
import cz.ixlatia.domain.source.FilterResultsRemoteSource
import cz.ixlatia.domain.source.FilterSearchRemoteSource
import executors.AppExecutors
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import filter.toDTO

class FilterSearchRepositoryImpl(
    val remoteSource: FilterSearchRemoteSource,
    val resultsRemoteSource: FilterResultsRemoteSource,
    val cartRepository: CartRepository,
) : FilterSearchRepository {
    override fun getFilter(
        query: String,
        isFuzzy: Boolean,
        searchType: SearchType
    ): Flowable<Resource<Filter>> {
        // The count stream is cast to Optional<Long>. switchMap cancels any load still running
        // when a new id arrives, and distinctUntilChanged stops an equal id from restarting it.
        return (cartRepository.observeCartCount() as Flowable<Optional<Long>>)
            .distinctUntilChanged()
            .switchMap { optional ->
                // Without an id there is nothing to load
                optional.peek(FilterLoadLambda(this, query, isFuzzy, searchType))
                    ?: Flowable.just<Resource<Filter>>(Resource.Error(ErrorSource.THROWABLE, "No id provided"))
            }
            .onErrorReturn(ResourceErrorMapper)
            .doOnError(LogErrorLambda)
            .subscribeOn(Schedulers.from(AppExecutors.background))
    }

    override fun getFilterNumberOfResults(
        query: String,
        isFuzzy: Boolean,
        filters: List<FilterSelectedOption>,
        searchType: SearchType
    ): Flowable<Resource<NumberOfResults>> {
        // The selected options are converted to DTO strings once, before subscription, and every
        // reload shares that same list.
        val options = arrayListOf<String>()
        options.addAll(filters.map { it.toDTO() })
        return (cartRepository.observeCartCount() as Flowable<Optional<Long>>)
            .distinctUntilChanged()
            .switchMap { optional ->
                // Without an id there is nothing to load
                optional.peek(SearchResultCountFunction(this, query, isFuzzy, options, searchType))
                    ?: Flowable.just<Resource<NumberOfResults>>(Resource.Error(ErrorSource.THROWABLE, "No id provided"))
            }
            .onErrorReturn(FilterErrorMapper)
            .doOnError(FilterLogErrorLambda)
            .subscribeOn(Schedulers.from(AppExecutors.background))
    }

    object ResourceErrorMapper : (Throwable) -> Resource<Filter> {
        override fun invoke(e: Throwable): Resource<Filter> {
            // localizedMessage can be null when the throwable was created without a message.
            return Resource.Error(
                ErrorSource.THROWABLE,
                e.localizedMessage
            )
        }
    }

    object LogErrorLambda : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            logThrowableWithTag("SKILLZ LOGGER", p1)
        }
    }

    object FilterErrorMapper : (Throwable) -> Resource<NumberOfResults> {
        override fun invoke(e: Throwable): Resource<NumberOfResults> {
            return Resource.Error(
                ErrorSource.THROWABLE,
                e.localizedMessage
            )
        }
    }

    object FilterLogErrorLambda : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            logThrowableWithTag("SKILLZ LOGGER", p1)
        }
    }

}

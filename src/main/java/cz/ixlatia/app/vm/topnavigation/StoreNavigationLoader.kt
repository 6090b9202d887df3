/*
 * Builds the top-navigation stream for one store id. The fetch runs on the background executor,
 * errors become Resource.Error values, and Processing values are put in front. Every emitted value
 * is pushed into resultSubject through ResultPublisher. When peek yields no id, a single "Store ID
 * not available" Error is returned, and that Error is not published to resultSubject.
 */
package cz.ixlatia.app.vm.topnavigation

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import executors.AppExecutors
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

/**
 * Used with switchMap in onStart, so a new store id disposes the fetch still running for the
 * previous one.
 */
class StoreNavigationLoader(private val model: TopNavigationViewModel) : (Optional<Long>) -> Flowable<Resource<TopNavigationStructure>> {
    override fun invoke(optional: Optional<Long>): Flowable<Resource<TopNavigationStructure>> {
        // Map the optional number to Long and fetch the top navigation
        return optional.peek(NumberToLongMapper)
            ?.let { storeId ->
                val loaded = model.repository.api.getTopNavigation(storeId)
                        .subscribeOn(Schedulers.from(AppExecutors.background))
                        .onErrorReturn(StoreNavigationErrorMapper).startWith(cz.ixlatia.domain.common.Resource.Processing())
                    .subscribeOn(Schedulers.from(AppExecutors.background))
                    .doOnError(StoreNavigationErrorLogger)
                    .onErrorReturn(StoreNavigationErrorMapper)
                // doOnNext sits after startWith so the Processing values also reach resultSubject,
                // letting observers show progress before the fetch answers.
                loaded.startWith(cz.ixlatia.domain.common.Resource.Processing())
                    .doOnNext(ResultPublisher(model))
            }
            ?: Flowable.just<Resource<TopNavigationStructure>>(
                Resource.Error(source = ErrorSource.THROWABLE, message = "Store ID not available")
            )
    }
}

package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a flow of optional cached values into responses. A present value is emitted as success,
 * and an absent one triggers a remote load instead.
 */
class MergeSourcesTransform<T : Any>(
    private val thisTransform: Flow<Optional<T>>,
    private val loadFromRemote: suspend () -> Response<T>,
    private val saveToCache: (T) -> Unit,
) {
    // Body of the transform operator: collects the upstream with the merging collector
    suspend operator fun invoke(collector: FlowCollector<Response<T>>) {
        thisTransform.collect(MergeSourcesCollector(collector, loadFromRemote, saveToCache))
    }

    class MergeSourcesCollector<T : Any>(
        private val downstream: FlowCollector<Response<T>>,
        private val loadFromRemote: suspend () -> Response<T>,
        private val saveToCache: (T) -> Unit,
    ) : FlowCollector<Optional<T>> {
        override suspend fun emit(value: Optional<T>) {
            // Check to see if the response contains a non-null value, e.g. check cache, if null then request from api
            // If exception/error, pass it along
            val data = value.get()
            if (data != null) {
                downstream.emit(Response.Success(data))
            } else {
                try {
                    // Do network call
                    val response = loadFromRemote()
                    if (response is Response.Success) {
                        // Only successful responses with non-null data are cached. Errors still
                        // pass downstream unchanged.
                        response.data?.let { saveToCache(it) }
                    }
                    // network response then becomes the emitted fetchResult from the source
                    downstream.emit(response)
                } catch (e: Throwable) {
                    // A throw from the load, the cache write or downstream becomes an error
                    // response carrying only the message.
                    downstream.emit(Response.Error(ErrorSource.THROWABLE, e.message))
                }
            }
        }
    }
}

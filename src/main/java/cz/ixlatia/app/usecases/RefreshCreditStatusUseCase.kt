/*
 * Refreshes the session token and reports the outcome as a Response carrying no data. The Rx
 * result of refreshToken is converted to a flow. Each network result is mapped to a Unit response.
 * Exceptions are turned into error responses, and all of this upstream work runs on the context
 * supplied by the dispatchers.
 */
package cz.ixlatia.app.usecases

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.networkResultToResponse
import cz.ixlatia.framework.uiState.toResponseError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.asFlow
import network.result.NetworkResult

public class RefreshCreditStatusUseCase(
    private val session: AuthManager,
    private val dispatchers: app.coroutine.context.ContextSource
) : app.domain.ResponseFlowUseCase {
    override fun invoke(): Flow<Response<Unit>> {
        // catch sits after RefreshCreditFlow, so it handles exceptions from the refresh and from
        // the mapping. flowOn, placed last, moves both onto the given context.
        return (RefreshCreditFlow(session.refreshToken().asFlow())).catch(RefreshCreditErrorHandler).flowOn(dispatchers.getContext())
    }

    /**
     * Adapts network results into Unit responses, one for each upstream result.
     */
    private class RefreshCreditFlow(
            private val upstream: Flow<NetworkResult<*>>
    ) : Flow<Response<Unit>> {
        override suspend fun collect(collector: FlowCollector<Response<Unit>>) {
            upstream.collect {
                val result = it.networkResultToResponse()
                // A success keeps only its source and drops its data. An error is retyped with its
                // source, type and message.
                collector.emit(when (result) {
                    is Response.Success -> Response.Success(
                            data = Unit,
                            source = result.source
                    )
                    is Response.Error -> Response.Error<Unit>(
                            source = result.source,
                            type = result.type,
                            message = result.message
                    )
                })
            }
        }

    }

    // A failure is converted by toResponseError and emitted as an error response.
    private object RefreshCreditErrorHandler : suspend (FlowCollector<Response<Unit>>, Throwable) -> Unit {
        /**
         * The converted error is emitted, so a failure produces an error response.
         */
        override suspend fun invoke(collector: FlowCollector<Response<Unit>>, throwable: Throwable) {
            collector.emit(throwable.toResponseError<Unit>())
        }
    }
}

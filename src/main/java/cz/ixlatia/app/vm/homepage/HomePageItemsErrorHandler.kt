/*
 * Turns a failure of the homepage items flow into an ordinary Response.Error emission. Its
 * function type matches the receiver and argument of a flow catch action, so the downstream
 * collector gets the error as a value.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.domain.common.Response
import cz.ixlatia.app.ui.homepage.HomepageState
import cz.ixlatia.framework.errorSourceOf
import kotlinx.coroutines.flow.FlowCollector

internal class HomePageItemsErrorHandler : suspend (FlowCollector<Response<List<HomepageState>>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<List<HomepageState>>>, throwable: Throwable) = handle(collector, throwable)

    /**
     * Handles errors when loading homepage items.
     */
    suspend fun handle(
        collector: FlowCollector<Response<List<HomepageState>>>,
        throwable: Throwable
    ) {
        // The error source is derived from the throwable, and the message may be null.
        collector.emit(
            Response.Error(
                source = throwable.errorSourceOf(),
                message = throwable.message
            )
        )
    }
}

package cz.ixlatia.app.vm.homepage

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.homepage.HomepageComponent
import cz.ixlatia.framework.errorSourceOf
import kotlinx.coroutines.flow.FlowCollector

internal class HomePageItemsErrorHandler {
    /**
     * Handles errors when loading homepage items.
     */
    suspend fun handle(
        collector: FlowCollector<Response<List<HomepageComponent>>>,
        throwable: Throwable
    ) {
        // Turns the failure into a Response.Error value so collectors get an error state instead
        // of an exception. The message may be null.
        collector.emit(
            Response.Error(
                errorSource = throwable.errorSourceOf(),
                message = throwable.message
            )
        )
    }
}

/*
 * Adapts a flow of optional app-model destinations into domain responses, unwrapping each item,
 * mapping it with mapDestination and emitting it as a success with an undefined source.
 */
package cz.ixlatia.app.usecases.cart

import app.mapper.mapDestination
import cz.ixlatia.domain.model.destination.Destination
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class GetCartDestinationFlow(
    private val source: Flow<Optional<cz.ixlatia.app.models.Destination?>>
) : Flow<Response<Destination?>> {

    override suspend fun collect(
        collector: FlowCollector<Response<Destination?>>
    ) {
        // An empty optional becomes a success with null data, not an error.
        source.collect { destination ->
            collector.emit(
                Response.Success(
                    data = destination.get()?.mapDestination(),
                    source = Response.ResponseSource.UNDEFINED
                )
            )
        }
    }
}

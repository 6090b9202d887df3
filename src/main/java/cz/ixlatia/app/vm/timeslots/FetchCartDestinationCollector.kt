/*
 * Applies each cart destination response to TimeslotsViewModel. The payload is turned into an
 * unselected destination view object, stored as cartDestination and then passed to
 * selectDestination.
 */
package cz.ixlatia.app.vm.timeslots

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.destination.Destination
import destination.vo.toDestinationVo
import kotlinx.coroutines.flow.update

internal class FetchCartDestinationCollector(
    public val viewModel: TimeslotsViewModel,
) {
    public suspend operator fun invoke(response: Response<Destination?>) {
        // A null payload still clears cartDestination and passes null on to selectDestination.
        response.peek().let { destination ->
            destination?.toDestinationVo(isSelected = false)
        }.let { destinationVo ->
            viewModel.state.update { model ->
                model.copy(
                    cartDestination = destinationVo,
                )
            }
            viewModel.selectDestination(destination = destinationVo)
        }
    }
}

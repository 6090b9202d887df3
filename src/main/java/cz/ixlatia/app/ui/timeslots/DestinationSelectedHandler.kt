package cz.ixlatia.app.ui.timeslots

import cz.ixlatia.app.models.Destination
import destinations.DestinationVo
import app.mapper.DestinationMapper

class DestinationSelectedHandler(private val fragment: TimeslotsFragment): (Destination) -> Unit {
    override fun invoke(destination: Destination) {
        // Loading the initial data is requested before the destination is selected.
        fragment.viewModel.loadInitialData()
        // Fields are mapped one by one, and isPreTicketDestination is always false for this
        // handler.
        fragment.viewModel.selectDestination(
            DestinationVo(
                id = destination.id,
                type = DestinationMapper.mapType(destination.type),
                name = destination.name,
                formattedAddress = destination.formattedAddress,
                address = DestinationMapper.mapAddress(destination.address),
                access = DestinationMapper.mapAccess(destination.access),
                pointProvider = DestinationMapper.mapPointProvider(destination.pointProvider),
                isPreTicketDestination = false
            )
        )
    }
}

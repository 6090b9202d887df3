package cz.ixlatia.app.ui.timeslots

import cz.ixlatia.app.models.Destination
import app.mapper.mapDestination
import destination.vo.toDestinationVo

class DestinationSelectedHandler(private val fragment: TimeslotsFragment): (Destination) -> Unit {
    override fun invoke(destination: Destination) {
        // Loading the initial data is requested before the destination is selected.
        fragment.viewModel.loadInitialData()
        // The handed destination is mapped as the address list maps it, not marked selected.
        fragment.viewModel.selectDestination(destination.mapDestination().toDestinationVo(false))
    }
}

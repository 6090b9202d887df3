/*
 * Fetches slots for a newly selected destination, then marks only the entry with the matching id
 * as selected and moves it to the front of the list.
 */
package cz.ixlatia.app.vm.timeslots

import destination.vo.DestinationVo
import kotlinx.coroutines.flow.update

class SelectedDestinationCollector(private val vm: TimeslotsViewModel){
    suspend operator fun invoke(selected: DestinationVo) {
        vm.fetchSlotsForDestination(selected)
        vm.state.update { s ->
            val demoted = s.destinations.map { it.copy(isSelected = it.destinationId == selected.destinationId) }
                .sortedWith(SelectedFirstComparator())
            s.copy(destinations = demoted)
        }
    }

    /**
     * Orders by !isSelected, and false sorts before true; because the sort is stable, [A, B*, C]
     * becomes [B*, A, C].
     */
    class SelectedFirstComparator : Comparator<DestinationVo> {
        override fun compare(left: DestinationVo?, right: DestinationVo?): Int =
            compareValuesBy(left, right) { !it!!.isSelected }
    }
}

/*
 * Pairs a pickup-place resource with the current value of the held GPS Optional in a
 * PickupListViewModel.TempData, casting the resource unchecked.
 */
package cz.ixlatia.app.vm.pickuplist

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.gps.IGps

internal class PickupListGpsMapper(private val gps: Optional<IGps>) : (Resource<*>) -> Any {

    override fun invoke(pickup: Resource<*>): Any {
        @Suppress("UNCHECKED_CAST")
        return PickupListViewModel.TempData(pickup as Resource<List<cz.ixlatia.app.ui.map.model.PickupPlace>>, gps.get())
    }
}

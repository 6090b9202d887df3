/*
 * Attaches the repository's observed announcements to a time slot resource's data. Each list the
 * announcement stream emits passes through the attacher inside a state-specific adapter.
 */
package cz.ixlatia.app.repositories

import io.reactivex.Flowable
import cz.ixlatia.api.ApiMapFunctionB
import cz.ixlatia.api.IndexedMapper
import cz.ixlatia.app.models.PickupPointTimeSlotsData
import cz.ixlatia.domain.common.Resource

class TimeSlotsMapper(private val repository: TimeSlotRepository) : (Resource<PickupPointTimeSlotsData>) -> Flowable<*> {
    override fun invoke(dataRes: Resource<PickupPointTimeSlotsData>): Flowable<*> {
        // Without data there is nothing to attach to, so the resource is emitted unchanged,
        // whatever its state.
        val data = dataRes.data
            ?: return Flowable.just(dataRes)
        val showableAnnouncements = repository.observeAnnouncements(data.announcements)
        val identifier = AnnouncementsAttacher(data)
        // Each resource state wraps the attacher in its own adapter variant
        val transform = when (dataRes) {
            is Resource.Success -> ApiMapFunctionB(7) { identifier(it as List<*>) }
            is Resource.Processing -> IndexedMapper(5) { identifier(it as List<*>) }
            else -> IndexedMapper(5) { identifier(it as List<*>) }
        }
        // Produces one mapped item for each list the announcement stream emits.
        return showableAnnouncements.map(transform)
    }
}

package cz.ixlatia.app.repositories

import `is`.e_2
import cz.ixlatia.api.ApiMapFunctionB
import cz.ixlatia.api.IndexedMapper
import cz.ixlatia.app.models.PickupPointTimeSlotsData
import cz.ixlatia.domain.common.Resource

class TimeSlotsMapper(private val repository: TimeSlotRepository) : (Resource<PickupPointTimeSlotsData>) -> e_2<*> {
    override fun invoke(dataRes: Resource<PickupPointTimeSlotsData>): e_2<*> {
        val data = dataRes.data
            ?: return e_2.k(dataRes)
        // Announcements are observed from the data's own list, and the attacher puts the result
        // back into a copy of that data.
        val showableAnnouncements = repository.observeAnnouncements(data.announcements)
        val identifier = AnnouncementsAttacher(data)
        // Each resource state wraps the attacher in its own adapter variant
        val transform = when (dataRes) {
            is Resource.Success -> ApiMapFunctionB(7, identifier)
            is Resource.Processing -> androidx.media3.exoplayer.w_2(identifier, 5)
            else -> IndexedMapper(5, identifier)
        }
        return io.reactivex.internal.operators.flowable.w_2(showableAnnouncements, transform)
    }
}

/*
 * Turns a time-slots resource into a Flowable that re-emits the address data with its
 * announcements replaced by those the repository reports as showable. A resource without data is
 * emitted once, unchanged. Otherwise, each emission from observeAnnouncements yields a copy of the
 * data with nulls removed from the announcement list.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.app.models.AddressTimeSlotsData
import cz.ixlatia.domain.common.Resource
import io.reactivex.Flowable

class TimeSlotsFlowMapper(private val timeSlotRepository: TimeSlotRepository) :
    (Resource<AddressTimeSlotsData>) -> Flowable<*> {
    override fun invoke(timeSlotsResource: Resource<AddressTimeSlotsData>): Flowable<*> {
        // With no address data there are no announcements to observe, so the original resource is
        // passed through as a single item.
        val addressData = timeSlotsResource.data ?: return Flowable.just(timeSlotsResource)
        val observeAnnouncements =
            timeSlotRepository.observeAnnouncements(addressData.announcements)
        // Success and Processing keep their state in every emitted copy, so a loading result stays
        // loading while the announcements change.
        return when (timeSlotsResource) {
            is Resource.Success -> {
                observeAnnouncements.map { showableAnnouncements ->
                    Resource.Success(
                        addressData.copy(
                            announcements = showableAnnouncements.filterNotNull()
                        )
                    )
                }
            }
            is Resource.Processing -> {
                observeAnnouncements.map { showableAnnouncements ->
                    Resource.Processing(
                        addressData.copy(
                            announcements = showableAnnouncements.filterNotNull()
                        )
                    )

                }
            }
            else -> {
                observeAnnouncements.map { showableAnnouncements ->
                    Resource.Success(
                        addressData.copy(
                            announcements = showableAnnouncements.filterNotNull()
                        )
                    )
                }
            }
        }

    }
}

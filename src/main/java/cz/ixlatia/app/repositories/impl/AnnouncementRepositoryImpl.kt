/*
 * Backs the closed-announcement repository with a local AnnouncementStore and the order-rating
 * API. Closing an announcement writes to the store on the context that ContextSource supplies, and
 * getClosedAnnouncementIds reads the store back as a Flow. Disabling the online warranty
 * announcement is a network call run on the API's scheduler, whose outcome becomes an Observable
 * of Resource that begins with Processing.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.EmptyStatusResponseConverter
import cz.ixlatia.api.OrderRatingApiService
import cz.ixlatia.app.announcement.AnnouncementStore
import cz.ixlatia.app.repositories.ClosedAnnouncementsRepository
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.coroutine.context.ContextSource

class AnnouncementRepositoryImpl(
    private val api: OrderRatingApiService,
    private val announcementStore: AnnouncementStore,
    private val dispatchers: ContextSource
) : ClosedAnnouncementsRepository {

    override suspend fun markAnnouncementClosed(id: Long) {
        withContext(dispatchers.getContext()) {
            announcementStore.markAsSeen(id)
        }
    }

    override fun disableOnlineWarrantyAnnouncement(id: Long) = run {
        @Suppress("UNCHECKED_CAST")
        val results = api.service.disableOnlineWarranty("v1", id).map {
            EmptyStatusResponseConverter(api)(it as retrofit2.adapter.rxjava2.Result<Any?>) as network.result.NetworkResult<cz.ixlatia.api.dto.response.EmptyStatusResponse>
        }.subscribeOn(api.scheduler).toObservable()
        val resources = results.map<Resource<Unit?>> { EmptyStatusResponseMapper(it) }
        // A thrown failure becomes one AnnouncementErrorMapper item and completes the stream
        // instead of reaching onError.
        resources.onErrorReturn { AnnouncementErrorMapper(it) }
            .startWith(Resource.Processing())
    }

    @Suppress("UNCHECKED_CAST")
    override fun getClosedAnnouncementIds(): Flow<List<Long>> = announcementStore.observeAnnouncements() as Flow<List<Long>>
}

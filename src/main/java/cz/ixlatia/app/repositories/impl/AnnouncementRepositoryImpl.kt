package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.EmptyStatusResponseConverter
import cz.ixlatia.api.FunctionAdapter2
import cz.ixlatia.api.ResultMapper
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.app.announcement.AnnouncementStore
import cz.ixlatia.app.repositories.FavouritesRepository
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.coroutine.context.ContextSource

class AnnouncementRepositoryImpl(
    private val api: IxlatiaService,
    private val announcementStore: AnnouncementStore,
    private val dispatchers: ContextSource
) : FavouritesRepository {

    /**
     * The store write runs in the context from dispatchers, and the call suspends until markAsSeen
     * returns.
     */
    override suspend fun closeAnnouncement(id: Long) {
        withContext(dispatchers.getContext()) {
            announcementStore.markAsSeen(id)
        }
    }

    /**
     * Sends the "v1" announcement action for id; the empty response becomes Resource<Unit?>, and
     * thrown errors go through AnnouncementErrorMapper.
     */
    override fun observeIsFavourite(id: Long) = run {
        val results = api.service.disableOnlineWarranty("v1", id).map(
            EmptyStatusResponseConverter(api)::invoke
        ).j(api.scheduler).l()
        val resources = results.map(FunctionAdapter2(6, EmptyStatusResponseMapper))
        resources.onErrorReturn(ResultMapper(6, AnnouncementErrorMapper))
            .q(Resource.Processing())
    }

    /**
     * The store's announcement stream is returned directly; no API call is made.
     */
    override fun getFavouriteIds(): Flow<List<Long>> = announcementStore.observeAnnouncements()
}

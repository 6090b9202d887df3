package cz.ixlatia.app.usecases.announcements

/**
 * Closes an announcement of the slot screen (`TimeslotsViewModel.closeAnnouncement`): the body is
 * [CloseTimeSlotsAnnouncementCoroutine], which marks it seen through the announcement repository.
 */
class CloseTimeSlotsAnnouncementUseCase(private val dependencies: AnnouncementsDependencies) {

    suspend fun closeAnnouncement(id: Long) {
        CloseTimeSlotsAnnouncementCoroutine(dependencies, id)()
    }
}

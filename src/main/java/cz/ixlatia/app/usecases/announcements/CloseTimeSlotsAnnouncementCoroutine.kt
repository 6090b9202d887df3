/*
 * Marks the announcement with this id as closed in the repository when invoked.
 */
package cz.ixlatia.app.usecases.announcements

class CloseTimeSlotsAnnouncementCoroutine(
    private val dependencies: AnnouncementsDependencies,
    private val id: Long,
) {
    suspend operator fun invoke() {
        dependencies.repository.markAnnouncementClosed(id)
    }
}

package announcement

import kotlinx.coroutines.flow.Flow

/** The ids that the announcements are shown for. */
interface ObserveAnnouncementIds {
    fun invoke(): Flow<List<Long>>
}

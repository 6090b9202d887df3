/*
 * Contract that mixes styles: a Flow of closed announcement ids, a suspending call that closes one
 * announcement, and an Rx Observable for an order's warranty announcement.
 */
package cz.ixlatia.app.repositories;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface ClosedAnnouncementsRepository {
    kotlinx.coroutines.flow.Flow<List<Long>> getClosedAnnouncementIds();

    io.reactivex.Observable disableOnlineWarrantyAnnouncement(long orderId);

    Object markAnnouncementClosed(long announcementId, Continuation<? super Unit> continuation);
}

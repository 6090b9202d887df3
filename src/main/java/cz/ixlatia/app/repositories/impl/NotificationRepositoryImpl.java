/*
 * Passes every notification call straight to a NotificationRemoteSource, with no caching or
 * mapping. Each method hands over the caller's continuation, so its return value is whatever the
 * source returns: either a result or the coroutine suspension marker.
 */
package cz.ixlatia.app.repositories.impl;

import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.notification.Notification;
import cz.ixlatia.domain.model.notification.NotificationStats;
import cz.ixlatia.domain.repository.NotificationRepository;
import cz.ixlatia.domain.source.NotificationRemoteSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class NotificationRepositoryImpl implements NotificationRepository {
    /**
     * Set once by the constructor; this is the only state, and all three methods read it.
     */
    public final NotificationRemoteSource remoteSource;

    public NotificationRepositoryImpl(NotificationRemoteSource notificationRemoteSource) {
        this.remoteSource = notificationRemoteSource;
    }

    @Override
    public final Object getNotificationStats(Continuation<? super Response<NotificationStats>> continuation) {
        return this.remoteSource.getNotificationStats(continuation);
    }

    @Override
    public final Object getNotifications(Continuation<? super Response<? extends List<Notification>>> continuation) {
        return this.remoteSource.getNotifications(continuation);
    }

    @Override
    public final Object markNotificationAsRead(long notificationId, Continuation<? super Response<Unit>> continuation) {
        // The id reaches the source unchecked, so an unknown id is handled there.
        return this.remoteSource.markNotificationAsRead(notificationId, continuation);
    }
}

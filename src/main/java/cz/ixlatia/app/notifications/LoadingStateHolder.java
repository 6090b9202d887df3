/*
 * Shares one static loading flag that starts false and replays its latest value to each
 * subscriber.
 */
package cz.ixlatia.app.notifications;

import io.reactivex.subjects.BehaviorSubject;

public final class LoadingStateHolder {
    public static final BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.createDefault(Boolean.FALSE);
}

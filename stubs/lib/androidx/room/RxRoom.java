package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * Stand-in for androidx.room:room-rxjava2 (no version is served here): only
 * {@link #createFlowable}, which the app's DAOs call. The Flowable runs the query on subscribe and
 * again each time the database's InvalidationTracker reports a change to one of the tables; a query
 * that yields null emits nothing.
 */
public final class RxRoom {

    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(RoomDatabase database, String[] tableNames, Callable<T> callable) {
        return Flowable.<Object>create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(tables);
                    }
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(tableNames);
        }, BackpressureStrategy.LATEST).concatMap(change -> {
            T value = callable.call();
            return value == null ? Flowable.<T>empty() : Flowable.just(value);
        });
    }
}

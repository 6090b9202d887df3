/*
 * Base for sync jobs: a subclass supplies the work as an Observable, and createSyncSingle wraps it
 * in a Single that stamps lastSyncTime on success, clears enabled on error and runs a reset action
 * at the end. getIntervalMillis then derives the next delay from that timestamp.
 */
package cz.ixlatia.app.sync;


import cz.ixlatia.app.data.Progress;
import cz.ixlatia.app.payment.FlagResetRunnable;

import io.reactivex.Single;
import io.reactivex.Observable;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

public abstract class BaseSyncProvider implements SyncProvider {
    public final String name;
    public final long intervalMillis;
    public long lastSyncTime = 0;
    public final boolean alwaysRun = true;
    public boolean enabled = true;

    public BaseSyncProvider(String name, long intervalMillis) {
        this.name = name;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Single createSyncSingle(final long requestTime, final Progress progress) {
        // fromObservable needs exactly one item: an empty source fails with
        // NoSuchElementException, and more than one item fails with IllegalArgumentException.
        Single source = Single.fromObservable(createObservable(progress));
        SyncResultConsumer resultConsumer = new SyncResultConsumer(this, 0);
        Single withResult = source.doOnSuccess(resultConsumer);
        // i0_2 kind 0: a failed run counts as unsuccessful (the scheduler's "lastRunSuccess").
        io.reactivex.functions.Consumer<Throwable> errorHandler = error -> enabled = false;
        Single withError = withResult.doOnError(errorHandler);
        FlagResetRunnable reset = new FlagResetRunnable(this, 2);
        return withError.doFinally(reset);
    }

    @Override
    public final long getIntervalMillis() {
        // With a 60000 ms interval, 20000 ms elapsed gives 40000 and 90000 ms elapsed gives 0
        // through max. The initial lastSyncTime of 0 is more than an hour ago, so the first run
        // waits 0. A negative elapsed time is capped at the full interval by min.
        final long timeElapsed = System.currentTimeMillis() - lastSyncTime;
        // More than an hour since the last sync means no waiting
        return timeElapsed > TimeUnit.HOURS.toMillis(1) ? 0 : Math.max(0, Math.min(intervalMillis, intervalMillis - timeElapsed));
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final boolean isAlwaysRun() {
        return alwaysRun;
    }


    public abstract Observable createObservable(final Progress progress);

}

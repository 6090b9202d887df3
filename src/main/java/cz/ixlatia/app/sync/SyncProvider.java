/*
 * Contract for a named sync job: its work as a Single, its delay until the next run, and its
 * enabled and always-run flags.
 */
package cz.ixlatia.app.sync;

import cz.ixlatia.app.data.Progress;

import io.reactivex.Single;

public interface SyncProvider {
    String getName();

    boolean isAlwaysRun();

    Single createSyncSingle(long now, Progress progress);

    long getIntervalMillis();

    boolean isEnabled();
}

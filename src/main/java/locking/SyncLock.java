package locking;

import java.util.concurrent.Executor;

/**
 * The sync registry's lock: runs each scheduled sync task on the calling (scheduler) thread, one
 * at a time.
 */
public final class SyncLock implements Executor {
    @Override
    public synchronized void execute(Runnable task) {
        task.run();
    }
}

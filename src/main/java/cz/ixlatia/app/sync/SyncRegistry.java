package cz.ixlatia.app.sync;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import locking.SyncLock;

public final class SyncRegistry {
    public final ConcurrentHashMap<String, SchedulerTask> cache = new ConcurrentHashMap<>();
    public final SyncLock lock = new SyncLock();
    /** The scheduled tasks by name: the map the tasks remove themselves from, under its other name. */
    public final ConcurrentHashMap<String, SchedulerTask> pending = cache;
    /**
     * A single thread runs the scheduled work, so scheduled tasks never overlap one another.
     */
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
}

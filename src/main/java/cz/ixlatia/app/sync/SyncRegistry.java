package cz.ixlatia.app.sync;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import locking.SyncLock;

public final class SyncRegistry {
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
    public final SyncLock lock = new SyncLock();
    public final ConcurrentHashMap pending = new ConcurrentHashMap<>();
    /**
     * A single thread runs the scheduled work, so scheduled tasks never overlap one another.
     */
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
}

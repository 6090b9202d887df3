package app.core;

/**
 * What LocationTracker hands its result to: the pending check (PendingCheck), whose checker gets
 * the LocationInfo.
 */
public interface LocationConsumer {
}

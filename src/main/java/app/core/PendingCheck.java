/*
 * Holds a checker and the LocationInfo it prepared, passed on as a LocationConsumer.
 */
package app.core;

public final class PendingCheck implements LocationConsumer {
    public final WelvavioChecker checker;
    public final LocationInfo locationInfo;

    public PendingCheck(WelvavioChecker checker, LocationInfo callback) {
        this.checker = checker;
        this.locationInfo = callback;
    }
}

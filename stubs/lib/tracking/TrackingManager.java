// Stand-in for the Facebook SDK's codeless-events manager state (CodelessManager keeps it private in
// the served facebook-core): whether a codeless session check has been started in this run.
package tracking;

public final class TrackingManager {
    public static volatile boolean isStarted;

    private TrackingManager() {
    }
}

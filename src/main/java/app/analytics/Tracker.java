package app.analytics;

import user.UserData;

/**
 * Contract for one analytics backend, identified by getName. trackScreen receives both the
 * ScreenId and the raw screen object.
 */
public interface Tracker {

    /**
     * Returns name for the tracker.
     *
     * @return name to be used for identification
     */
    String getName();

    /**
     * Sets extra key-value data.
     *
     * @param extraParam extra key-value pair
     */
    void setGlobalExtra(EventExtras extraParam);

    /**
     * Sets user properties.
     *
     * @param userData user's data
     */
    void setUserProperties(UserData userData);

    /**
     * Tracks screen event.
     *
     * @param screen screen identifier object
     * @param fragment screen object
     * @param extra  additional data object
     */
    void trackScreen(ScreenId screen, Object fragment, EventExtras extra);

    /**
     * Tracks event.
     *
     * @param event event to be sent
     * @param extra additional data object
     */
    void trackEvent(AnalyticsEventType event, EventExtras extra);

    void clear();

    /**
     * Hands one event to every listener registered with AnalyticsTracker; a failing listener does
     * not stop the others.
     */
    static void notifyListeners(AnalyticsEventType event, EventExtras extra) {
        for (Tracker listener : AnalyticsTracker.INSTANCE.getListeners().values()) {
            try {
                listener.trackEvent(event, extra);
            } catch (Throwable ex) {
                // a failing listener must not stop the others
            }
        }
    }
}

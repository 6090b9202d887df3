package app.analytics;

import java.util.Map;

/**
 * Data class for event payload.
 */
public final class EventPayload {
    /** Payload name. */
    public final String name;

    /** Parameter key-value pairs. */
    public final Map<String, String> params;

    /**
     * Constructor.
     *
     * @param name   payload name
     * @param params parameter key-value pairs.
     */
    public EventPayload(String name, Map<String, String> params) {
        // Both values are kept as given. A caller that later mutates the map changes params too.
        this.name = name;
        this.params = params;
    }

}

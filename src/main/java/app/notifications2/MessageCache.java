/*
 * Process-wide static state: a synchronized map from string key to Message, a mutable count and a
 * constant enabled flag.
 */
package app.notifications2;

import com.fentetec.mobile.sdk.model.Message;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MessageCache {
    /**
     * Single calls are synchronized, but iterating the map still needs a manual lock on it.
     */
    public static final Map<String, Message> messages = Collections.synchronizedMap(new HashMap<String, Message>());

    public static int messageCount = 0;

    public static final boolean enabled = true;
}

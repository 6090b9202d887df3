package app.remoteconfig;

import java.util.HashMap;

public final class RemoteConfigDefaults {

    /**
     * Key to value map (flags such as "shutdown.shown"); starts empty.
     */
    public final HashMap<String, Object> values = new HashMap<>();
}

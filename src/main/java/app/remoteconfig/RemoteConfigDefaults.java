package app.remoteconfig;

import java.util.HashMap;

public final class RemoteConfigDefaults {

    /**
     * Key to string value map; starts empty.
     */
    public final HashMap<String, String> values = new HashMap<>();
}

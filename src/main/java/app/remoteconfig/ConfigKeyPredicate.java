/*
 * Maps any emitted item to the boolean value of one remote-config key, reading the loader's config
 * at call time rather than anything from the item itself.
 */
package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.functions.Function;

public final class ConfigKeyPredicate implements Function {

    public final RemoteConfigLoader loader;
    public final String key;

    public ConfigKeyPredicate(RemoteConfigLoader loader, String key) {
        this.loader = loader;
        this.key = key;
    }

    @Override
    public final Object apply(Object config) {
        FirebaseRemoteConfig configInTime = loader.config;
        // A null config yields false instead of throwing, so the flag reads as off until a config
        // exists.
        return configInTime != null && configInTime.getBoolean(this.key);
    }
}

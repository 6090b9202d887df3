package app.remoteconfig;

import firebaseconfig.RemoteConfig;

import functions.Mapper;

/**
 * Mapper that yields one boolean flag from the loader's config.
 */
public final class ConfigKeyPredicate implements Mapper {

    public final RemoteConfigLoader loader;
    public final String key;

    public ConfigKeyPredicate(RemoteConfigLoader loader, String key) {
        this.loader = loader;
        this.key = key;
    }

    @Override
    public final Object apply(Object config) {
        // Ignores the argument; a null config yields false.
        RemoteConfig configInTime = loader.config;
        return configInTime != null && configInTime.getBoolean(this.key);
    }
}

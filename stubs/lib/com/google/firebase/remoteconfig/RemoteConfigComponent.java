package com.google.firebase.remoteconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's component (see {@link FirebaseRemoteConfig}): one
 * {@link FirebaseRemoteConfig} for each namespace, made on first request.
 */
public class RemoteConfigComponent {

    private final Context context;

    private final Map<String, FirebaseRemoteConfig> configs = new HashMap<>();

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig get(String namespace) {
        FirebaseRemoteConfig config = configs.get(namespace);
        if (config == null) {
            config = new FirebaseRemoteConfig(context, namespace);
            configs.put(namespace, config);
        }
        return config;
    }
}

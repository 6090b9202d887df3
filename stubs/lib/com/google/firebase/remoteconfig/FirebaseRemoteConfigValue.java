package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's value (see {@link FirebaseRemoteConfig}): its text. */
public interface FirebaseRemoteConfigValue {
    String asString();
}

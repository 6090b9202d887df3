package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/** Stand-in for Firebase Remote Config's set of values (see FirebaseRemoteConfig): the values as JSON. */
public class ConfigContainer {

    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    public final JSONObject configsJson;

    public final Date fetchTime;

    public ConfigContainer(JSONObject configsJson, Date fetchTime, JSONArray abtExperiments,
            JSONObject personalizationMetadata) throws JSONException {
        this.configsJson = configsJson;
        this.fetchTime = fetchTime;
    }
}

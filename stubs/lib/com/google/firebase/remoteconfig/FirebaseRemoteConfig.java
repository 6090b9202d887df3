package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): the
 * members the app calls. {@link #fetch} posts to the Remote Config REST endpoint
 * {url}v1/projects/{package}/namespaces/{namespace}:fetch of the server that the system property
 * sezamo.api.url names (the backend stand-in answers it) and keeps the "entries" of the answer;
 * without a server the fetch task fails. {@link #activate} makes the fetched entries the active ones.
 * A value is read from the active entries, else from the container put into {@link #defaultsCache}.
 */
public class FirebaseRemoteConfig {

    public final Context context;

    public final String namespace;

    /** The defaults the app puts (from its remote_config_defaults XML). */
    public final ConfigCacheClient defaultsCache = new ConfigCacheClient();

    private final Map<String, String> fetched = new ConcurrentHashMap<>();

    private final Map<String, String> active = new ConcurrentHashMap<>();

    public FirebaseRemoteConfig(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }

    /** Fetches the values on a background thread; the task fails when no server answers. */
    public Task<Void> fetch() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                JSONObject entries = post().optJSONObject("entries");
                if (entries != null) {
                    for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        fetched.put(key, entries.getString(key));
                    }
                }
                source.setResult(null);
            } catch (Exception e) {
                source.setException(e);
            }
        }, "remote-config-fetch").start();
        return source.getTask();
    }

    /** Makes the last fetched values the active ones; the task's result tells whether any were fetched. */
    public Task<Boolean> activate() {
        active.putAll(fetched);
        return Tasks.forResult(!fetched.isEmpty());
    }

    private JSONObject post() throws Exception {
        String url = System.getProperty("sezamo.api.url");
        if (url == null || url.isEmpty()) {
            throw new IllegalStateException("No Remote Config server: sezamo.api.url is not set");
        }
        String base = url.endsWith("/") ? url : url + "/";
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "v1/projects/"
                + context.getPackageName() + "/namespaces/" + namespace + ":fetch").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new IllegalStateException("Remote Config fetch answered " + connection.getResponseCode());
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, read);
            }
        }
        return new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
    }

    /** "1", "true", "t", "yes", "y" and "on" (any case) read as true; anything else or no value as false. */
    public boolean getBoolean(String key) {
        String value = getString(key);
        switch (value.toLowerCase(Locale.ROOT)) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            default:
                return false;
        }
    }

    /** The active value, else the default, else an empty string. */
    public String getString(String key) {
        String value = active.get(key);
        if (value != null) {
            return value;
        }
        ConfigContainer defaults = defaultsCache.container;
        return defaults == null ? "" : defaults.configsJson.optString(key, "");
    }

    /**
     * The active value, else the default, as a long; a key that neither holds as a long reads 0
     * with a warning.
     */
    public long getLong(String key) {
        for (String value : new String[] {active.get(key), defaultValue(key)}) {
            if (value != null) {
                try {
                    return Long.parseLong(value.trim());
                } catch (NumberFormatException e) {
                    // not a long: try the next source
                }
            }
        }
        android.util.Log.w("FirebaseRemoteConfig",
                String.format("No value of type '%s' exists for parameter key '%s'.", "Long", key));
        return 0L;
    }

    private String defaultValue(String key) {
        ConfigContainer defaults = defaultsCache.container;
        return defaults == null || !defaults.configsJson.has(key) ? null : defaults.configsJson.optString(key);
    }

    /** Every key of the defaults and the active values, with its value as {@link #getString} reads it. */
    public HashMap<String, FirebaseRemoteConfigValue> getAll() {
        HashMap<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        ConfigContainer defaults = defaultsCache.container;
        if (defaults != null) {
            for (Iterator<String> keys = defaults.configsJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                all.put(key, () -> getString(key));
            }
        }
        for (String key : active.keySet()) {
            all.put(key, () -> getString(key));
        }
        return all;
    }
}

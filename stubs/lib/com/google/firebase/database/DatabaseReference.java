/*
 * Unlike Firebase, where a value listener gets the node now and again after each change, here the
 * node is read once over HTTP and the listener is called at most once.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Realtime Database's DatabaseReference (firebase-database is not served here): a
 * node path. A value listener gets the node once it is read, on the main thread, unless it was
 * removed before; a failed read cancels it with a {@link DatabaseError}.
 */
public class DatabaseReference {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final FirebaseDatabase database;
    private final String path;
    private final Map<ValueEventListener, Boolean> listeners = new ConcurrentHashMap<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path.replaceAll("^/+|/+$", "");
    }

    /**
     * The path is not checked here, whereas Firebase's child throws DatabaseException for a path
     * holding '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.put(listener, Boolean.TRUE);
        Handler main = new Handler(Looper.getMainLooper());
        Thread reader = new Thread(() -> {
            DataSnapshot snapshot = null;
            DatabaseError error = null;
            try {
                snapshot = new DataSnapshot(getKey(), read());
            } catch (Exception e) {
                error = new DatabaseError(e.toString());
            }
            DataSnapshot result = snapshot;
            DatabaseError failure = error;
            main.post(() -> {
                if (listeners.containsKey(listener)) {
                    if (failure != null) {
                        listener.onCancelled(failure);
                    } else {
                        listener.onDataChange(result);
                    }
                }
            });
        }, "firebase-database");
        reader.setDaemon(true);
        reader.start();
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private JsonNode read() throws Exception {
        String url = database.url();
        if (url == null) {
            throw new IllegalStateException("no database server set (sezamo.api.url)");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url + path + ".json").openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                throw new IllegalStateException("database read of " + path + ": HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return MAPPER.readTree(in);
            }
        } finally {
            connection.disconnect();
        }
    }
}

package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database, not
 * served here). Nodes are read over the database's REST form, {url}/{path}.json, from the server
 * that the system property sezamo.api.url names (the backend stand-in serves them beside the shop's
 * API); without it every read is cancelled with an error.
 */
public final class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** The server URL ending in a slash, or null when no server is set. */
    String url() {
        String url = System.getProperty("sezamo.api.url");
        if (url == null || url.isEmpty()) {
            return null;
        }
        return url.endsWith("/") ? url : url + "/";
    }
}

package com.google.firebase.database;

/** Stand-in for the Realtime Database's DatabaseException (firebase-database is not served here). */
public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}

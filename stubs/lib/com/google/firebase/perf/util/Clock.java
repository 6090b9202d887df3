package com.google.firebase.perf.util;

/** Stand-in for Firebase Performance's Clock (firebase-perf is not served here): the time a trace reads. */
public class Clock {

    public long getMicros() {
        return System.nanoTime() / 1000;
    }
}

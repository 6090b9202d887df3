package com.google.firebase.perf.application;

/** Stand-in for Firebase Performance's AppStateMonitor (firebase-perf is not served here): the instance a Trace is built with. */
public final class AppStateMonitor {

    private static final AppStateMonitor INSTANCE = new AppStateMonitor();

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }
}

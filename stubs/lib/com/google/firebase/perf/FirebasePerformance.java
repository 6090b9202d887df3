package com.google.firebase.perf;

import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Clock;

/**
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
 * here): the collection switch and {@link #startTrace}, the members the app calls. Traces are
 * timed on this device and handed to {@link TransportManager}, which keeps them; nothing is sent.
 */
public final class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private volatile boolean collectionEnabled = true;

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isPerformanceCollectionEnabled() {
        return collectionEnabled;
    }

    /** Creates and starts a trace of the given name. */
    public static Trace startTrace(String traceName) {
        Trace trace = new Trace(traceName, TransportManager.getInstance(), new Clock(),
                AppStateMonitor.getInstance(), GaugeManager.getInstance());
        trace.start();
        return trace;
    }
}

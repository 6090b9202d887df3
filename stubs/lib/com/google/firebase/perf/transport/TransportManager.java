package com.google.firebase.perf.transport;

import android.util.Log;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Performance's TransportManager (firebase-perf is not served here): it keeps
 * the finished traces in memory and logs them instead of sending them.
 */
public final class TransportManager {

    private static final TransportManager INSTANCE = new TransportManager();

    private final List<Trace> traces = new ArrayList<>();

    public static TransportManager getInstance() {
        return INSTANCE;
    }

    public synchronized void log(Trace trace) {
        traces.add(trace);
        Log.d("FirebasePerformance", trace.getName() + " " + trace.getDurationMicros() + "us " + trace.getMetrics());
    }
}

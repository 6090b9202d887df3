package com.google.firebase.perf.session.gauges;

/** Stand-in for Firebase Performance's GaugeManager (firebase-perf is not served here): the instance a Trace is built with. */
public final class GaugeManager {

    private static final GaugeManager INSTANCE = new GaugeManager();

    public static GaugeManager getInstance() {
        return INSTANCE;
    }
}

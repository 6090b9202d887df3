/*
 * The trace is timed on the device clock, and on stop it goes to TransportManager, which sends
 * nothing; the app state monitor and gauge manager it is built with go unused, whereas Firebase
 * Performance's Trace uses them.
 */
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Clock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Performance's Trace (firebase-perf is not served here): a named span timed
 * by {@link Clock} with counter metrics; {@link #stop} hands the finished trace to the
 * {@link TransportManager} while collection is enabled.
 */
public class Trace {

    private final String name;
    private final TransportManager transportManager;
    private final Clock clock;
    private final Map<String, Long> metrics = new LinkedHashMap<>();
    private long startMicros = -1;
    private long endMicros = -1;

    public Trace(String name, TransportManager transportManager, Clock clock,
                 AppStateMonitor appStateMonitor, GaugeManager gaugeManager) {
        this.name = name;
        this.transportManager = transportManager;
        this.clock = clock;
    }

    public void start() {
        if (startMicros < 0) {
            startMicros = clock.getMicros();
        }
    }

    public void stop() {
        if (startMicros < 0 || endMicros >= 0) {
            return;
        }
        endMicros = clock.getMicros();
        if (FirebasePerformance.getInstance().isPerformanceCollectionEnabled()) {
            transportManager.log(this);
        }
    }

    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public String getName() {
        return name;
    }

    public Map<String, Long> getMetrics() {
        return metrics;
    }

    public long getDurationMicros() {
        return endMicros - startMicros;
    }
}

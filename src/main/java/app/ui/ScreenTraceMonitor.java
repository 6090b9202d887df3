/*
 * Prepares frame-metric screen tracing for an activity. It derives a trace name, sets a window
 * flag bit and reads that same bit back from the window attributes to decide whether tracing is
 * supported. It then logs the decision and creates a FrameMetricsAggregator only when tracing is
 * supported.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.perf.metrics.Trace;

import androidx.core.app.FrameMetricsAggregator;

public final class ScreenTraceMonitor {
    public final Activity activity;
    public final String traceName;
    public final boolean screenTraceSupported;
    public FrameMetricsAggregator frameMetricsAggregator;
    public Trace trace;

    public ScreenTraceMonitor(Activity activity) {
        super();
        this.activity = activity;
        // getLocalClassName drops the app package prefix, so in package app the class
        // app.ui.HomeActivity gives "ui.HomeActivity-root".
        this.traceName = this.activity.getLocalClassName() + "-root";
        this.activity.getWindow().setFlags(16777216, 16777216);
        String className = ScreenTraceMonitor.class.getName();
        String loggingClassName = className;
        String activityDescription = this.activity.toString();
        int hasFrameMetricsAggregatorClass = 1;
        boolean isActivityHardwareAccelerated = false;
        if (this.activity.getWindow() != null && (this.activity.getWindow().getAttributes().flags & 16777216) != 0) {
            isActivityHardwareAccelerated = true;
        }

        this.screenTraceSupported = isActivityHardwareAccelerated;
        Log.d(loggingClassName, "isScreenTraceSupported(" + activityDescription + "): " + this.screenTraceSupported + " [hasFrameMetricsAggregatorClass: " + (hasFrameMetricsAggregatorClass != 0) + ", isActivityHardwareAccelerated: " + isActivityHardwareAccelerated + "]");
        if (this.screenTraceSupported) {
            // When tracing is unsupported the aggregator stays null, so code using it must check
            // screenTraceSupported first.
            this.frameMetricsAggregator = new FrameMetricsAggregator();
        }

    }
}

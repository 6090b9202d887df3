/*
 * Android frame-metrics listener that forwards each callback's window, frame metrics and drop
 * count straight to g5_2.b.
 */
package app.integrations;

import android.view.FrameMetrics;
import android.view.Window;

import com.smartlook.g5_2;

/**
 * Smartlook FrameMetricsListener implementation
 */
public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {

    @Override // android.view.Window.OnFrameMetricsAvailableListener
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCount) {
        // The three arguments go on in the order they arrive; nothing is stored and nothing is
        // returned.
        g5_2.b(window, frameMetrics, dropCount);
    }
}

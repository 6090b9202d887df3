// Stand-in for the Smartlook SDK's internal frame-metrics handler (not served here): it counts the
// frames reported and those dropped; nothing is recorded.
package com.smartlook;

import android.view.FrameMetrics;
import android.view.Window;

public final class g5_2 {

    public static long frames;
    public static long dropped;

    private g5_2() {
    }

    public static synchronized void b(Window window, FrameMetrics frameMetrics, int dropCount) {
        frames++;
        dropped += dropCount;
    }
}

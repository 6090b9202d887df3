/*
 * Bugsnag error callback that returns true for every event, so no report is dropped by it.
 */
package app.integrations;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class ErrorReportCallback implements OnErrorCallback {

    @Override
    public boolean onError(Event event) {
        return true;
    }
}

package app.integrations;

import com.bugsnag.android.OnErrorCallback;

/**
 * Bugsnag error callback, typed to the OnErrorCallback interface.
 */
public final class ErrorReportCallback implements OnErrorCallback {
}

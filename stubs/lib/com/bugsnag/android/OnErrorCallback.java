// Stands in for Bugsnag's OnErrorCallback (Bugsnag is not served here): the type that
// app.integrations.ErrorReportCallback implements. The app calls none of its members.
package com.bugsnag.android;

public interface OnErrorCallback {
}

// Stands in for Firebase Performance's PerfSession (Firebase Performance is not served here): the
// session that app.perf.PerfSessionListener receives. The app reads none of its members.
package com.google.firebase.perf.session;

public class PerfSession {
}

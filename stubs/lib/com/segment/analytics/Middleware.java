// Stands in for Segment's analytics Middleware (Segment is not served here): the type that
// app.integrations.AnalyticsMiddleware implements. The app calls none of its members.
package com.segment.analytics;

public interface Middleware {
}

/*
 * Segment middleware that passes each payload on down the chain unchanged, with no filtering or
 * editing.
 */
package app.integrations;

import com.segment.analytics.Middleware;

public final class AnalyticsMiddleware implements Middleware {

    @Override
    public void intercept(Chain chain) {
        chain.proceed(chain.payload());
    }
}

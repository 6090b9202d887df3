/*
 * Hands Koin the AnalyticsTracker object itself, so every invoke returns that same single instance
 * and no parameters are read.
 */
package cz.ixlatia.app

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsTracker

object AnalyticsTrackerDefinition : Function2<Scope, ParametersHolder, AnalyticsTracker> {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsTracker {
        return AnalyticsTracker
    }
}

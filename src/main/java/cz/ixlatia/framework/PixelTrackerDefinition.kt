/*
 * Builds a PixelTracker whose tracker argument is the TrackingRepository taken from the Koin
 * scope; no definition parameters are read.
 */
package cz.ixlatia.framework

import cz.ixlatia.domain.repository.TrackingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tracking.PixelTracker

class PixelTrackerDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = PixelTracker(
        tracker = scope.get<TrackingRepository>()
    )
}

/*
 * Koin definition that hands out the tracker kept in HitTracker.instance, creating it on first
 * use; the scope and parameters are ignored.
 */
package cz.ixlatia.app

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tracking.HitTracker

@Suppress("ClassName")
object SharedInstanceFactory : Lambda<HitTracker?>(2), Function2<Scope, ParametersHolder, HitTracker?> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): HitTracker? {
        // Lazily creates the shared instance using double-checked locking
        if (HitTracker.instance == null) {
            synchronized(HitTracker::class.java) {
                // Rechecked under the lock because two threads may both pass the outer check; only
                // the first thread inside creates the tracker.
                if (HitTracker.instance == null) {
                    HitTracker.instance = HitTracker.create()
                }
            }
        }
        return HitTracker.instance
    }
}

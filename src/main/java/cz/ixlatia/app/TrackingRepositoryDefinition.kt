/*
 * Builds a TrackingRepositoryImpl from the TrackingHolder resolved by type from the Koin scope,
 * returning a new repository on each invoke without reading parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.api.tracking.TrackingHolder
import cz.ixlatia.framework.repositories.TrackingRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TrackingRepositoryDefinition : Function2<Scope, ParametersHolder, TrackingRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): TrackingRepositoryImpl {
        return TrackingRepositoryImpl(scope.get<TrackingHolder>())
    }
}

/*
 * Koin definition that constructs a new CachedDataSourceFactory on each call, resolving its single
 * dependency from the scope by type.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.video.CachedDataSourceFactory
import org.koin.core.scope.Scope

class CachedDataSourceFactoryDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, CachedDataSourceFactory> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): CachedDataSourceFactory = CachedDataSourceFactory(scope.get())
}

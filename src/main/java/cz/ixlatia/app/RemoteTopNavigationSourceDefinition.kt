/*
 * Internal factory that creates a RemoteTopNavigationSource for Koin; because it is internal, only
 * code in the same Kotlin module can register it, and each invoke builds a new source.
 */
package cz.ixlatia.app

import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.framework.sources.RemoteTopNavigationSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RemoteTopNavigationSourceDefinition : Function2<Scope, ParametersHolder, RemoteTopNavigationSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoteTopNavigationSource {
        // RemoteTopNavigationSource takes IxlatiaService from the scope; no call-site parameters
        // are read.
        return RemoteTopNavigationSource(scope.get<IxlatiaService>())
    }
}

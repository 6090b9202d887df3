/*
 * Internal Koin definition that builds a RemoteBottomSheetMessageSource from one dependency
 * resolved from the scope. Because it is internal, it is visible only within its module.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.RemoteBottomSheetMessageSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RemoteBottomSheetMessageSourceDefinition : Function2<Scope, ParametersHolder, RemoteBottomSheetMessageSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RemoteBottomSheetMessageSource {
        return RemoteBottomSheetMessageSource(p1.get())
    }

}

package cz.ixlatia.tracking

import helpers.CoreHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.p0
import org.koin.core.scope.Scope
import params.ParametersHolder

/**
 * Builds the coroutine scope that TrackingModule registers under the AppWideScope qualifier.
 */
object AppScopeDefinition : (Scope, ParametersHolder) -> CoroutineScope {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineScope {
        return kotlinx.coroutines.CoroutineScope(p0.a.plus(CoreHelpers.supervisorJob()))
    }
}

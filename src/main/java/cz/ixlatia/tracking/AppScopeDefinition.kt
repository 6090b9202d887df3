package cz.ixlatia.tracking

import helpers.CoreHelpers
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.p0
import org.koin.core.scope.Scope
import params.ParametersHolder

/**
 * Builds the coroutine scope that TrackingModule registers under the AppWideScope qualifier.
 */
object AppScopeDefinition : (Scope, ParametersHolder) -> b0_2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): b0_2 {
        return c0_2.a(p0.a.plus(CoreHelpers.supervisorJob()))
    }
}

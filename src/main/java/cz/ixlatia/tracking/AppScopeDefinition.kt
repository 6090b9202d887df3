/*
 * Koin definition that builds a new CoroutineScope on Dispatchers.Default with a SupervisorJob, so
 * one failing child coroutine does not cancel its siblings or the scope.
 */
package cz.ixlatia.tracking

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AppScopeDefinition : (Scope, ParametersHolder) -> CoroutineScope {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineScope {
        return kotlinx.coroutines.CoroutineScope(Dispatchers.Default.plus(SupervisorJob()))
    }
}

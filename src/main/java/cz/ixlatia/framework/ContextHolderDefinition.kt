/*
 * Hands Koin the shared ContextHolder.INSTANCE instead of constructing anything, so every
 * resolution through it yields the same object.
 */
package cz.ixlatia.framework

import app.coroutine.context.ContextHolder
import org.koin.core.scope.Scope

object ContextHolderDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ContextHolder> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): ContextHolder = ContextHolder.INSTANCE
}

/*
 * Koin definition that wraps a single scope-resolved dependency in a new SessionStoreHolder;
 * caller parameters are not read.
 */
package cz.ixlatia.app

import cz.ixlatia.app.source.SessionStoreHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SessionStoreHolderFactory : Lambda<SessionStoreHolder>(2), Function2<Scope, ParametersHolder, SessionStoreHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionStoreHolder = SessionStoreHolder(scope.get())
}

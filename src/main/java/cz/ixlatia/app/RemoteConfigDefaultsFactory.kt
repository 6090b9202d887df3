/*
 * Koin definition for a RemoteConfigDefaults built by its no-argument constructor; it reads
 * nothing from the scope or from the caller's parameters.
 */
package cz.ixlatia.app

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remoteconfig.RemoteConfigDefaults

internal object RemoteConfigDefaultsFactory : Lambda<RemoteConfigDefaults>(2), Function2<Scope, ParametersHolder, RemoteConfigDefaults> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): RemoteConfigDefaults = RemoteConfigDefaults()
}

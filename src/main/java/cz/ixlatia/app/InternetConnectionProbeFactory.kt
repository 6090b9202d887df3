/*
 * Koin definition that creates an InternetConnectionProbe from the Android Context in the scope,
 * so a Context must be registered before this resolves.
 */
package cz.ixlatia.app

import android.content.Context
import cz.ixlatia.framework.sources.InternetConnectionProbe
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class InternetConnectionProbeFactory : Function2<Scope, ParametersHolder, InternetConnectionProbe> {

    override fun invoke(p1: Scope, p2: ParametersHolder): InternetConnectionProbe {
        return InternetConnectionProbe(p1.get<Context>())
    }

}

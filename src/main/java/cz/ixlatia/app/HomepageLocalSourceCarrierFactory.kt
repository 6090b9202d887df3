/*
 * Wraps the HomepageLocalSource resolved from the Koin scope in a new HomepageLocalSourceCarrier
 * on each call to invoke.
 */
package cz.ixlatia.app

import cz.ixlatia.app.usecases.homepage.HomepageLocalSourceCarrier
import cz.ixlatia.domain.source.HomepageLocalSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomepageLocalSourceCarrierFactory : Function2<Scope, ParametersHolder, HomepageLocalSourceCarrier> {
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): HomepageLocalSourceCarrier {
    // Only the carrier is constructed here; the source instance is whatever Koin returns.
    return HomepageLocalSourceCarrier(`$this$factory`.get<HomepageLocalSource>())
  }
}

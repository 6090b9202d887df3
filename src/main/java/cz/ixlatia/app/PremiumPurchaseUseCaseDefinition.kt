package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.framework.repositories.PremiumBenefitsSourceHolder
import cz.ixlatia.framework.usecases.premium.PremiumDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PremiumPurchaseUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Builds PremiumDependencies from PremiumBenefitsSourceHolder and ContextSource; the result is typed
     * Any, so the registered type goes unchecked.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = PremiumDependencies(
        scope.get<PremiumBenefitsSourceHolder>(null, null),
        scope.get<ContextSource>(null, null)
    )
}

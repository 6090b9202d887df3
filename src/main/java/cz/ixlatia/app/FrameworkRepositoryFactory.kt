/*
 * Wraps the scope's PremiumBenefitsRemoteSourceImpl in a new PremiumBenefitsSourceHolder.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.repositories.PremiumBenefitsSourceHolder
import cz.ixlatia.framework.sources.PremiumBenefitsRemoteSourceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FrameworkRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // create PremiumBenefitsSourceHolder instance
        return PremiumBenefitsSourceHolder(
            scope.get<PremiumBenefitsRemoteSourceImpl>(),
        )
    }

}

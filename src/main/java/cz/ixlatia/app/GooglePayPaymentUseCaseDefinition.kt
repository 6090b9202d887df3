/*
 * Builds a GooglePayPaymentUseCase from the unqualified AdyenSourceHolder bound in the Koin scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.adyen.AdyenSourceHolder
import cz.ixlatia.app.useCase.GooglePayPaymentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GooglePayPaymentUseCaseDefinition : (Scope, ParametersHolder) -> Any {

    /**
     * Only the scope is used; holder parameters are ignored.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = GooglePayPaymentUseCase(
        scope.get<AdyenSourceHolder>(null, null)
    )
}

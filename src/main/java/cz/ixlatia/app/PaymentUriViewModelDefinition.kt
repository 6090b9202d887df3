/*
 * Koin definition that creates a PaymentUriViewModel with no dependencies; neither the scope nor
 * the parameters are read, so each call yields a new instance.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.PaymentUriViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal class PaymentUriViewModelDefinition : Lambda<PaymentUriViewModel>(2), Function2<Scope, ParametersHolder, PaymentUriViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PaymentUriViewModel = PaymentUriViewModel()
}

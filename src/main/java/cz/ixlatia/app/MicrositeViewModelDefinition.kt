/*
 * Koin definition for MicrositeViewModel that combines a microsite slug supplied by the caller
 * with five use cases and providers resolved from the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.microsite.MicrositeViewModel
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.microsite.MicrositeProvider
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import cz.ixlatia.app.usecases.ConfigAuthUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object MicrositeViewModelDefinition : Function2<Scope, ParametersHolder, MicrositeViewModel> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): MicrositeViewModel {
    // The caller must pass the slug as parameter 0, typed String. Koin throws if it is absent or
    // of another type, and this happens before any dependency is resolved.
    val micrositeSlug = p2.elementAt<String>(0, String::class)
    return MicrositeViewModel(
        micrositeSlug,
        p1.`get`<MicrositeProvider>(),
        p1.`get`<CartManagementCoroutinesUseCase>(),
        p1.`get`<AbTestPricingUseCase>(),
        p1.`get`<ProductFlowUseCase>(),
        p1.`get`<ConfigAuthUseCase>()
    )
  }
}

/*
 * Creates an OrderSuccessViewModel from a caller-supplied OrderSummary and five collaborators
 * resolved from the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.vm.order.OrderSuccessViewModel
import cz.ixlatia.domain.model.order.OrderSummary
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.framework.usecases.order.GetOrderSuccessBannersUseCase
import sharing.ShareBannerModule
import tracking.PixelTracker
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderSuccessViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The OrderSummary must be the first injected parameter. The expression body makes the return
     * type OrderSuccessViewModel rather than Any; that narrower type still satisfies the Any
     * result of Function2, because Kotlin allows a covariant return type on an override.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = OrderSuccessViewModel(
        orderSummary = params.elementAt<OrderSummary>(0, OrderSummary::class),
        userRepository = scope.get<UserRepository2>(),
        configRepository = scope.get<ConfigRepository>(),
        getOrderSuccessBannersUseCase = scope.get<GetOrderSuccessBannersUseCase>(),
        shareBannerModule = scope.get<ShareBannerModule>(),
        pixelTracker = scope.get<PixelTracker>()
    )
}

/*
 * Koin definition that builds UserProfileViewModel from seventeen scope-resolved dependencies.
 * These span saved cards, orders, user and auth state, configuration, cart, meal vouchers,
 * communication settings, pictures, reusable bags, premium and the coroutine context. Caller
 * parameters are never read, so this definition offers no per-call customisation.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import app.legal.CommunicationSettingsProvider
import cz.ixlatia.api.ApiClientConfig
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.repositories.OrderRepository
import cz.ixlatia.app.repositories.ReusableBagsStatusRepository
import cz.ixlatia.app.repositories.PlaceholdersCache
import cz.ixlatia.app.useCase.SavedCardsHolderUseCase
import cz.ixlatia.app.useCase.CartHolderUseCase
import cz.ixlatia.app.useCase.UserRepositoryUseCase
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.usecases.order.OrderListUseCase
import cz.ixlatia.app.vm.profile.UserProfileViewModel
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.HomepageDataRepository
import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherConfigUseCase
import cz.ixlatia.framework.usecases.premium.PremiumDependencies
import pictures.PictureUrlSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ProfileViewModelDefinition : Function2<Scope, ParametersHolder, UserProfileViewModel> {
  /**
   * A new view model is created on each invoke; nothing is cached here.
   */
  public override fun invoke(p1: Scope, p2: ParametersHolder): UserProfileViewModel {
    // SavedCardsHolderUseCase is the first argument and the rest follow the constructor's positional
    // order, so signature changes must be mirrored here. Each get throws if the scope lacks that
    // definition.
    val it = p1.`get`<SavedCardsHolderUseCase>()
    // Arguments are evaluated left to right, so resolution follows this list. If a dependency's
    // own definition resolves further types, those are built before the next argument.
    return UserProfileViewModel(it,
        p1.`get`<OrderRepository>(),
        p1.`get`<PlaceholdersCache>(),
        p1.`get`<HomepageDataRepository>(),
        p1.`get`<ConfigRepository>(),
        p1.`get`<UserRepository2>(),
        p1.`get`<AuthManager>(),
        p1.`get`<ApiClientConfig>(),
        p1.`get`<UserRepositoryUseCase>(),
        p1.`get`<CartHolderUseCase>(),
        p1.`get`<MealVoucherConfigUseCase>(),
        p1.`get`<CommunicationSettingsProvider>(),
        p1.`get`<PictureUrlSource>(),
        p1.`get`<ReusableBagsStatusRepository>(),
        p1.`get`<OrderListUseCase>(),
        p1.`get`<PremiumDependencies>(),
        p1.`get`<ContextSource>())
  }
}

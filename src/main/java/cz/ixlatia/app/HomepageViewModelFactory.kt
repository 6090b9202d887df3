/*
 * Constructs a HomepageViewModel by resolving twenty-one dependencies from the Koin scope, one per
 * constructor argument, and ignores the passed parameters. Kotlin evaluates the arguments left to
 * right, so they are resolved in that order. If any definition is missing, resolution throws
 * before the view model exists. Each call returns a new view model typed as Any.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.useCase.CombinedDataUseCase
import cz.ixlatia.app.usecases.homepage.HomepageAuthDependencies
import cz.ixlatia.app.usecases.homepage.HomepageDataDependencies
import cz.ixlatia.app.usecases.homepage.HomepageDependencies
import cz.ixlatia.app.usecases.homepage.HomepageLocalSourceCarrier
import cz.ixlatia.app.usecases.homepage.SubmitUserPreferenceUseCase
import cz.ixlatia.app.usecases.language.LanguageDependencies
import cz.ixlatia.app.usecases.language.LanguageRepositoryHolder
import cz.ixlatia.app.vm.homepage.HomepageViewModel
import cz.ixlatia.domain.repository.UserRepository
import cz.ixlatia.framework.config.ConfigStreams
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.config.ConfigDependencies
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import cz.ixlatia.framework.usecases.tutorial.OnboardingTutorialUseCase
import app.domain.AsyncStringProvider
import localization.HomepageDataProvider
import notifications.NotificationRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tracking.PixelTracker

/**
 * ConfigDependencies appears twice as two distinct types. One is the import from the framework
 * use-case package, and the other is cz.ixlatia.framework.config.ConfigDependencies, which is
 * written in full. Dropping that package would make both calls ask for the imported type. The
 * UserRepository here is the domain repository, not the UserRepository2 used by the address and
 * auth factories.
 */
class HomepageViewModelFactory : (Scope, ParametersHolder) -> Any {
    /**
     * HomepageViewModel is a Java class, so its arguments are positional, in its constructor's
     * order. A new dependency needs both a matching scope definition and an entry here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        HomepageViewModel(
            scope.get<UserRepository>(),
            scope.get<ConfigStreams>(),
            scope.get<HomepageDataProvider>(),
            scope.get<HomepageDataDependencies>(),
            scope.get<ProductFlowUseCase>(),
            scope.get<CartManagementCoroutinesUseCase>(),
            scope.get<CombinedDataUseCase>(),
            scope.get<AbTestPricingUseCase>(),
            scope.get<NotificationRepositoryHolder>(),
            scope.get<PixelTracker>(),
            scope.get<OnboardingTutorialUseCase>(),
            scope.get<LanguageDependencies>(),
            scope.get<LanguageRepositoryHolder>(),
            scope.get<SubmitUserPreferenceUseCase>(),
            scope.get<HomepageAuthDependencies>(),
            scope.get<HomepageDependencies>(),
            scope.get<ContextSource>(),
            scope.get<ConfigDependencies>(),
            scope.get<cz.ixlatia.framework.config.ConfigDependencies>(),
            scope.get<HomepageLocalSourceCarrier>(),
            scope.get<AsyncStringProvider>(),
        )
}

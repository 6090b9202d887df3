package cz.ixlatia.app

import analytics.AnalyticsTracker
import cz.ixlatia.app.useCase.CombinedDataUseCase
import cz.ixlatia.app.usecases.homepage.HomepageAuthDependencies
import cz.ixlatia.app.usecases.homepage.HomepageDataDependencies
import cz.ixlatia.app.usecases.homepage.HomepageDependencies
import cz.ixlatia.app.usecases.homepage.HomepageLocalSourceCarrier
import cz.ixlatia.app.usecases.homepage.SubmitUserPreferenceUseCase
import cz.ixlatia.app.usecases.language.LanguageDependencies
import cz.ixlatia.app.usecases.language.LanguageRepositoryHolder
import cz.ixlatia.app.vm.homepage.HomepageViewModel
import cz.ixlatia.framework.config.AnalyticsDependencies
import cz.ixlatia.framework.config.ConfigStreams
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.config.ConfigDependencies
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import cz.ixlatia.framework.usecases.tutorial.OnboardingTutorialUseCase
import app.domain.AsyncStringProvider
import localization.LocalizationProvider
import notification.NotificationRepository2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import time.ServerTimeUseCase
import tracking.PixelTracker

/**
 * Builds HomepageViewModel from the Koin scope alone, ignoring the passed parameters. Every
 * dependency is resolved when invoke runs, so a type with no definition in the scope throws right
 * then and no view model is made.
 */
class HomepageViewModelFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Arguments are named, so the order of this list doesn't have to match the constructor. A new
     * dependency needs both a matching scope definition and a named entry here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        HomepageViewModel(
            analytics = scope.get<AnalyticsTracker>(),
            configStreams = scope.get<ConfigStreams>(),
            localizationProvider = scope.get<LocalizationProvider>(),
            dataDependencies = scope.get<HomepageDataDependencies>(),
            productFlowUseCase = scope.get<ProductFlowUseCase>(),
            cartRepository = scope.get<CartManagementCoroutinesUseCase>(),
            combinedDataUseCase = scope.get<CombinedDataUseCase>(),
            abTestPricingUseCase = scope.get<AbTestPricingUseCase>(),
            notificationRepository = scope.get<NotificationRepository2>(),
            pixelTracker = scope.get<PixelTracker>(),
            onboardingTutorialUseCase = scope.get<OnboardingTutorialUseCase>(),
            languageDependencies = scope.get<LanguageDependencies>(),
            languageHolder = scope.get<LanguageRepositoryHolder>(),
            submitUserPreferenceUseCase = scope.get<SubmitUserPreferenceUseCase>(),
            authDependencies = scope.get<HomepageAuthDependencies>(),
            homepageDependencies = scope.get<HomepageDependencies>(),
            serverTimeUseCase = scope.get<ServerTimeUseCase>(),
            configDependencies = scope.get<ConfigDependencies>(),
            modernAnalyticsDependencies = scope.get<AnalyticsDependencies>(),
            localSourceCarrier = scope.get<HomepageLocalSourceCarrier>(),
            asyncStringProvider = scope.get<AsyncStringProvider>(),

        )
}

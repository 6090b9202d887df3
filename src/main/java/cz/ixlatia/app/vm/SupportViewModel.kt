/*
 * Exposes support-screen data built from reactive config and user streams. Each stream is turned
 * into a Flowable with the LATEST backpressure strategy, so a slow consumer keeps only the newest
 * item. The Flowables are then handed to fromPublisher. The feedback URL combines the main module
 * config with the observed user, using the nested builder objects wrapped in Function2Adapter.
 */
package cz.ixlatia.app.vm

import android.net.Uri
import androidx.lifecycle.ViewModel
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.User
import cz.ixlatia.domain.model.config.Module
import cz.ixlatia.domain.model.config.toMainServiceConfig
import cz.ixlatia.domain.repository.ConfigRepository

class SupportViewModel(
    configRepository: ConfigRepository,
    userRepository: UserRepository2
) : ViewModel() {

    /**
     * mainModuleConfig is force-unwrapped at construction, so a null source throws when the view
     * model is created. A null module emitted later also throws inside the mapper.
     */
    val mainServiceConfig = cz.ixlatia.common.fromPublisher(
        configRepository.mainModuleConfig!!.toFlowable(io.reactivex.BackpressureStrategy.LATEST).map(
            io.reactivex.functions.Function<Module.MainServiceModule?, Any?> { MainServiceConfigMapper(it!!) }
        )
    )

    /**
     * combineLatest emits only after both sources have produced a value. distinctUntilChanged then
     * drops rebuilt URLs equal to the previous one.
     */
    val feedbackUrl = cz.ixlatia.common.fromPublisher(
        (io.reactivex.Flowable.combineLatest(
                configRepository.mainModuleConfig!!.toFlowable(io.reactivex.BackpressureStrategy.LATEST),
                userRepository.observeSearchUsers(),
                Function2Adapter(FeedbackUrlBuilder)
            )).distinctUntilChanged()
    )

    val paymentGatewayType = cz.ixlatia.common.fromPublisher(configRepository.paymentGatewayType.toFlowable(io.reactivex.BackpressureStrategy.LATEST))

    object MainServiceConfigMapper : Function1<Module.MainServiceModule, Any?> {

        override fun invoke(module: Module.MainServiceModule) = module.toMainServiceConfig()
    }

    object FeedbackUrlBuilder : Function2<Module.MainServiceModule, Optional<out User>, String> {

        override fun invoke(module: Module.MainServiceModule, oUser: Optional<out User>): String {
            // With no user, or when peek yields null, the id falls back to -1.
            val userId = oUser.peek(UserIdExtractor) ?: -1L
            // Query parameters are appended to the configured form URL; for a user with id 42 it
            // gains userId=42 and the fixed version string.
            return Uri.parse(module.feedBackFormUrl).buildUpon()
                .appendQueryParameter("userId", userId.toString())
                .appendQueryParameter("version", "5.17.5")
                .build().toString()
        }
    }

}

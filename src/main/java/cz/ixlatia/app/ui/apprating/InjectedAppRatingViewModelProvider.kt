package cz.ixlatia.app.ui.apprating

import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks

/**
 * Looks up the [AppRatingManager] instance from the component's dependency scope.
 */
class InjectedAppRatingViewModelProvider(
    private val callbacks: ComponentCallbacks
) : () -> AppRatingManager {
    /**
     * Resolves AppRatingManager by its class from the scope of these callbacks, with null for both
     * other arguments.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): AppRatingManager =
        callbacks.getKoinScope().get<AppRatingManager>(AppRatingManager::class, null, null)
}

package cz.ixlatia.app.ui.apprating

import android.content.ComponentCallbacks
import com.google.android.play.core.assetpacks.x0_2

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
    override fun invoke(): AppRatingManager =
        x0_2.G(callbacks).a(null, AppRatingManager::class, null)
}

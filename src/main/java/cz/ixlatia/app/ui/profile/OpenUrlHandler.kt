package cz.ixlatia.app.ui.profile

import androidx.compose.animation.core.n_2
import cz.ixlatia.app.AppNavDirections

class OpenUrlHandler(private val fragment: UserProfileFragment) : (String) -> Unit {

    override fun invoke(url: String) {
        // The web destination is built from url through AppNavDirections.actionToWeb on every
        // call.
        n_2.E(fragment).r(AppNavDirections.actionToWeb(url))
    }
}

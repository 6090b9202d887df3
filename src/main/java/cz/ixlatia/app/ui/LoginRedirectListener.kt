package cz.ixlatia.app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.sezamo.app.R

/**
 * Follows the link that [IxlatiaActivity] stored as `login.redirectUri` while signed out: once the
 * login has gone on to its next screen (the content or the address type) with the user signed in,
 * the stored link is dropped and its screen opens.
 */
class LoginRedirectListener(private val activity: IxlatiaActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id != R.id.mainContent && destination.parent?.id != R.id.setupAddress) return
        if (!activity.viewModel.authManager.run { synchronized(this) { state.state == 2 } }) return
        val prefs = activity.viewModel.eventTracker.prefs
        val redirectUri = prefs.getString("login.redirectUri", null) ?: return
        prefs.remove("login.redirectUri")
        prefs.remove("login.redirectUri.timestamp")
        // After the navigation that called this listener has finished.
        Handler(Looper.getMainLooper()).post {
            controller.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUri)))
        }
    }
}

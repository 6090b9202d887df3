package cz.ixlatia.app.ui

import android.net.Uri
import androidx.appcompat.widget.Toolbar
import cz.ixlatia.app.ui.utils.NavigationUtils
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import com.sezamo.app.R
import cz.ixlatia.common.logMessage
import app.deeplink.DeeplinkRegistry

/**
 * Base fragment for handling deep link navigation.
 *
 * Deep links are first tried on the fragment's own NavController and then
 * on the main content NavController, if the activity has one.
 */
open class DeepLinkFragment : NavigationFragment() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /** Set by the screens of the bottom navigation (the tabs' roots). */
    var isTopLevelScreen: Boolean = false

    // Null when the activity has no main content navigation host.
    private val navControllerLazy: Lazy<NavController?> = lazy {
        // Any Throwable, from a detached fragment or a missing host, becomes null, and lazy keeps
        // that null for this fragment's lifetime.
        try {
            val activity = requireActivity()
            Navigation.findNavController(activity, R.id.contentMainNavigationFragment)
        } catch (e: Throwable) {
            null
        }
    }

    fun resolveNavController(): NavController {
        // Falls back to this fragment's own controller when there is no main content host.
        return getLazyNavController() ?: navController()
    }

    fun getLazyNavController(): NavController? {
        return navControllerLazy.value
    }

    fun handleDeepLink(url: String) {
        val deeplinkAction = DeeplinkRegistry.createFromUrl(url)
        // A URL with no action or no uri is dropped without logging.
        val uri = deeplinkAction?.uri
        if (uri != null) {
            openDeepLink(false, uri)
        }
    }

    fun openDeepLink(fallbackFlag: Boolean, uri: Uri) {
        // The own controller is always tried with false; the caller's flag applies only to the
        // second attempt. A true result stops here.
        if (NavigationUtils.navigateToDeepLink(navController(), uri, requireContext(), false)) {
            return
        }
        // With no main host this is the same controller again, now with fallbackFlag.
        if (NavigationUtils.navigateToDeepLink(resolveNavController(), uri, requireContext(), fallbackFlag)) {
            return
        }
        // Only logged; the caller gets no failure signal.
        logMessage("Unable to handle deeplink: $uri")
    }

    fun setupToolbarNavigation(toolbar: Toolbar, navController: NavController) {
        // These are top-level destinations, so the toolbar shows no up arrow on them.
        setupToolbar(toolbar, navController, AppBarConfiguration.Builder(
            R.id.homepage,
            R.id.favorite,
            R.id.topNavigation,
            R.id.search,
            R.id.cartSummary
        ).build())
    }
}

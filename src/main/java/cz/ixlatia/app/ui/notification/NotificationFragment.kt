/*
 * Shows the notification list as Compose content inside a fragment. It wires the route's refresh
 * and click callbacks to the view model and to the inherited deep-link handling. A click marks an
 * unread notification as clicked before following its link. Screen-view tracking adds a
 * notifications event after the parent's own tracking.
 */
package cz.ixlatia.app.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import cz.ixlatia.app.ui.DeepLinkFragment
import cz.ixlatia.app.vm.notification.NotificationViewModel
import cz.ixlatia.ds.compose.core.AppTheme
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenView
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationFragment : DeepLinkFragment() {

    /**
     * Koin supplies the view model lazily on first use.
     */
    private val viewModel by viewModel<NotificationViewModel>()

    override fun trackScreenView() {
        super.trackScreenView()
        AnalyticsTracker.trackScreenView(ScreenView(17, ScreenId.Notifications, "Notifications"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is torn down with the fragment's view lifecycle, so a recreated view
            // gets fresh content.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    Surface {
                        NotificationsRoute(
                            onRefresh = this@NotificationFragment::onRefresh,
                            onNotificationClick = this@NotificationFragment::onNotificationClick,
                            navController = this@NotificationFragment.findNavController(),
                        )
                    }
                }
            }
        }
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    /**
     * Marking happens only for items not yet clicked, and the link is followed in either case; for
     * example, (5, null, false) marks 5 and navigates nowhere.
     */
    private fun onNotificationClick(notificationId: Long, deepLink: String?, notificationClicked: Boolean) {
        if (!notificationClicked) {
            viewModel.markAsClicked(notificationId)
        }
        if (deepLink != null) {
            handleDeepLink(deepLink)
        }
    }
}

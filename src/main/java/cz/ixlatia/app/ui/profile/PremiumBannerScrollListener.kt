/*
 * Tracks a premium banner view while the profile list scrolls. The view model flag keeps the
 * visibility seen on the previous callback, so the event fires only on a change from hidden to
 * visible, not on every scroll step.
 */
package cz.ixlatia.app.ui.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import app.analytics.AnalyticsTracker
import app.analytics.PageSection
import app.analytics.PlacementType
import cz.ixlatia.common.isVisibleOnScreen

class PremiumBannerScrollListener(
    private val scrollView: RecyclerView,
    private val fragment: UserProfileFragment
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
         // This is null when the banner row is not laid out; the flag then stays unchanged.
         val view = scrollView.findViewById<View>(R.id.premiumBanner)
        view?.let {
            val viewModel = fragment.getProfileViewModel()
            val visible = it.isVisibleOnScreen()
            if (viewModel.hasLoadedReusableBags.not() && visible) {
                AnalyticsTracker.trackPremiumBannerView(
                    PageSection.PROFILE,
                    PlacementType.COMMON
                )
            }
            viewModel.hasLoadedReusableBags = visible
        }
    }
}

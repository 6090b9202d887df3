/*
 * On each scroll, stores in the view model's isInitialized whether either premium banner is on
 * screen. It sends a view event only when that flag changes from false to true.
 */
package cz.ixlatia.app.ui.order.confirmation

import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics.PageSection
import app.analytics.PlacementType
import cz.ixlatia.common.isVisibleOnScreen

class PremiumBannerScrollListener(val fragment: OrderSuccessFragment) : View.OnScrollChangeListener {
  override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    fragment.orderViewModel.apply {
      with(fragment) {
        isInitialized = (binding!!.tryPremiumBanner.isVisibleOnScreen() || binding!!.successHasPremium.isVisibleOnScreen()).also {
          // isInitialized still holds the previous value here, because the assignment runs only
          // after also returns.
          if (!isInitialized && it) {
            AnalyticsTracker.trackPremiumBannerView(
              PageSection.PURCHASE,
              PlacementType.COMMON,
            )
          }
        }
      }
    }
  }
}

/*
 * Keeps the tutorial screen's page indicator in step with the pager and reports onboarding screen
 * views. Scroll state and scroll progress are forwarded to the indicator as they happen. When a
 * page is selected, the indicator is updated and, if the view model has a tracking id for that
 * position, an onboarding screen view event is sent with the id as its label.
 */
package cz.ixlatia.app.ui.tutorial

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import app.analytics.ScreenId
import app.analytics.ScreenView
import androidx.viewpager2.widget.ViewPager2

class FragmentPageChangeListener(private val fragment: TutorialFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        val binding = fragment.binding!!
        binding.indicator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        val binding = fragment.binding!!
        binding.indicator.setProgress(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        val currentFragment = fragment
        val binding = currentFragment.binding!!
        binding.indicator.onPageSelected(position)
        // A null tracking id sends no event for that page.
        currentFragment.tutorialViewModel
            .getTrackingIdAt(position)?.let {
                AnalyticsTracker.dispatchEvent(
                    AnalyticsEventType.OnboardingScreenView,
                    EventExtras(
                        hashMapOf<String, Any>(
                            "label" to it,
                            "screenViewData" to ScreenView(15, ScreenId.Onboarding, "Onboarding")
                        )
                    )
                )
            }
    }

}

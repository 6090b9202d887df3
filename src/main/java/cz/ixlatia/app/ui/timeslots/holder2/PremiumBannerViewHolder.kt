/*
 * Holds the premium banner binding and its click callback. Each time the holder is unbound, it
 * records a premium banner view in analytics for the time-slots section with the common placement.
 */
package cz.ixlatia.app.ui.timeslots.holder2

import app.analytics.AnalyticsTracker
import app.analytics.PageSection
import app.analytics.PlacementType
import cz.ixlatia.app.ui.timeslots.TimeSlotRowsAdapter
import app.ui.binding4.PremiumBannerItemBinding

public class PremiumBannerViewHolder(
    public val binding: PremiumBannerItemBinding,
    public val onPremiumClick: () -> Unit,
) : TimeSlotRowsAdapter.TimeSlotViewHolder(binding.root) {

    override fun unbind() {
        AnalyticsTracker.trackPremiumBannerView(PageSection.TIMESLOTS, PlacementType.COMMON)
    }
}

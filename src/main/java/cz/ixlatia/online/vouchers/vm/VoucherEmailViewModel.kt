package cz.ixlatia.online.vouchers.vm

import analytics.AnalyticsTracker
import cz.ixlatia.framework.base.BaseViewModel

class VoucherEmailViewModel(
    val onlineVoucherType: String,
    tracker: AnalyticsTracker
) : BaseViewModel() {

    /**
     * A user without an email yields an empty string, never null.
     */
    val emails = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(tracker.user.map { it.email ?: "" })
}

package cz.ixlatia.online.vouchers.vm

import analytics.AnalyticsTracker
import androidx.compose.animation.core.h_2
import cz.ixlatia.framework.base.BaseViewModel

class VoucherEmailViewModel(
    val onlineVoucherType: String,
    tracker: AnalyticsTracker
) : BaseViewModel() {

    /**
     * A user without an email yields an empty string, never null.
     */
    val emails = h_2.G(tracker.user.map { it.email ?: "" })
}

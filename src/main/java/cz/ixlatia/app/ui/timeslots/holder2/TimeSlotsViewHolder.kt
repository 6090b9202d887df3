package cz.ixlatia.app.ui.timeslots.holder2

import cz.ixlatia.app.ui.timeslots.GroupClickForwarder
import cz.ixlatia.app.ui.timeslots.GroupSecondaryForwarder
import cz.ixlatia.app.ui.timeslots.RestrictedProduct2
import cz.ixlatia.app.ui.timeslots.RestrictionAdapter
import cz.ixlatia.app.ui.timeslots.TimeSlotsAdapter3
import app.ui.binding4.TimeslotRestrictionBinding

/**
 * Both forwarders are kept as callbacks taking RestrictedProduct2. The adapter reaches them
 * through this holder and is created when init attaches it.
 */
public class TimeSlotsViewHolder(
    public val binding: TimeslotRestrictionBinding,
    onClick: GroupClickForwarder,
    onTryPremiumClick: GroupSecondaryForwarder,
) : TimeSlotsAdapter3.TimeSlotViewHolder(binding.root) {

    public val onClick: (RestrictedProduct2) -> Unit = onClick
    public val onTryPremiumClick: (RestrictedProduct2) -> Unit = onTryPremiumClick

    private val adapter: RestrictionAdapter by lazy { RestrictionAdapter(TimeSlotListenerAdapter(this)) }

    init {
        binding.icon.setAdapter(adapter)
    }
}

package cz.ixlatia.app.ui.timeslots.holder2

import cz.ixlatia.app.ui.timeslots.GroupClickForwarder
import cz.ixlatia.app.ui.timeslots.GroupSecondaryForwarder
import cz.ixlatia.app.ui.timeslots.RestrictedProduct
import cz.ixlatia.app.ui.timeslots.RestrictedProductsAdapter
import cz.ixlatia.app.ui.timeslots.TimeSlotRowsAdapter
import app.ui.binding4.TimeslotRestrictionBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Both forwarders are kept as callbacks taking RestrictedProduct. The adapter reaches them
 * through this holder and is created when init attaches it.
 */
public class TimeSlotsViewHolder(
    public val binding: TimeslotRestrictionBinding,
    onGroupClick: GroupClickForwarder,
    onActionClick: GroupSecondaryForwarder,
) : TimeSlotRowsAdapter.TimeSlotViewHolder(binding.root) {

    @JvmField public val onClick: (RestrictedProduct) -> Unit = onGroupClick
    @JvmField public val onTryPremiumClick: (RestrictedProduct) -> Unit = onActionClick

    internal val restrictedProductsAdapter: RestrictedProductsAdapter by lazy { RestrictedProductsAdapter(TimeSlotListenerAdapter(this)) }

    init {
        (binding.icon as RecyclerView).setAdapter(restrictedProductsAdapter)
    }
}

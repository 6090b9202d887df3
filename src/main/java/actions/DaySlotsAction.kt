package actions

import cz.ixlatia.app.ui.order.DayTabData
import cz.ixlatia.app.ui.order.DeliveryTimeHolder
import cz.ixlatia.common.CollectionUtils
import cz.ixlatia.domain.model.slots.SlotDay

/**
 * Adds one day tab to the order review's slot editor for each day it is handed: the tab shows the
 * day's label and carries its [DayTabData] (the day, and whether its restricted products may be
 * removed). The day of the tab that was selected before the tabs were rebuilt is selected again;
 * without it the first tab is (the tab layout selects its first tab itself).
 */
class DaySlotsAction(
    private val holder: DeliveryTimeHolder.ExpandedDeliveryTimeHolder,
    private val isRemovingEnabled: Boolean,
    private val selectedTab: DayTabData?,
) : CollectionUtils.Consumer<SlotDay> {

    override fun accept(day: SlotDay) {
        val tabs = holder.binding.deliveryDayTabs
        val tab = tabs.newTab().setText(day.label).setTag(DayTabData(day, isRemovingEnabled))
        tabs.addTab(tab, tabs.tabCount == 0 || selectedTab?.slotDay?.id == day.id)
    }
}

package cz.ixlatia.app.ui.order

import android.view.View
import androidx.lifecycle.Observer
import app.cart.items.UpsellModel
import cz.ixlatia.app.ui.components.CheckableConstraintLayout
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.upsell.Upsell

/**
 * The slot editor's upsell (the merged observer the editor names com.adyen...base.b_2 kind 1): the
 * checkout upsell's products fill the editor's upsell row under its title; the row is hidden while
 * there is none (still loading, failed or empty).
 */
class UpsellObserver(private val holder: DeliveryTimeHolder.ExpandedDeliveryTimeHolder) : Observer<Any> {
    override fun onChanged(value: Any) {
        val upsell = (value as? Resource<*>)?.data as? Upsell
        val binding = holder.binding
        if (upsell == null || upsell.items.isEmpty()) {
            binding.upsellWrapper.visibility = View.GONE
            binding.upsellTitle.visibility = View.GONE
            binding.upsellRecycler.visibility = View.GONE
            return
        }
        binding.upsellTitle.text = upsell.title
        holder.upsellAdapter.submitList(upsell.items.map { UpsellModel(it.productId, it.priceType, upsell.cartSource, it.impressionId) })
        binding.upsellWrapper.visibility = View.VISIBLE
        binding.upsellTitle.visibility = View.VISIBLE
        binding.upsellRecycler.visibility = View.VISIBLE
    }
}

/**
 * The slot editor's express row (the merged click the editor names com.adyen...component.a_2 kind
 * 3): a checked row clears the express slot, an unchecked one selects it.
 */
class ExpressSlotClickListener(private val holder: DeliveryTimeHolder.ExpandedDeliveryTimeHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val row = holder.binding.expressSlot.divider as CheckableConstraintLayout
        if (row.isChecked()) holder.listener.onExpressSlotCleared() else holder.listener.onExpressSlotSelected()
    }
}

/**
 * The collapsed slot summary's select button (the merged SwitchClickListener kind 5, written in
 * place): the section's listener is asked to open the slot choice.
 */
class SelectSlotClickListener(private val holder: DeliveryTimeHolder.CollapsedDeliveryTimeHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener.onSelectSlotRequested()
    }
}

/**
 * The position of the slot editor's day tab whose day holds [slot], or -1 (no slot, or no such
 * day): the day tab the merged OrderReviewObserver (kind 0) selects for the loaded state's slot.
 */
internal fun selectedDayPosition(holder: DeliveryTimeHolder.ExpandedDeliveryTimeHolder, slot: app.order.options.SelectedTimeSlot?): Int {
    slot ?: return -1
    val tabs = holder.binding.deliveryDayTabs
    for (position in 0 until tabs.tabCount) {
        val day = (tabs.getTabAt(position)?.tag as DayTabData?)?.slotDay
        if (day != null && day.containsTimeSlot(slot.id)) return position
    }
    return -1
}

/*
 * Sends the item's slot to the holder's click callback; the adapter uses it for disabled slot
 * cards.
 */
package cz.ixlatia.app.ui.timeslots

/**
 * @see cz.ixlatia.app.ui.timeslots.TimeslotsAdapter.onBindViewHolder
 */
class CardDisabledClickAction(val holder: TimeslotsAdapter.SlotViewHolder, val item: TimeslotUiModel.QuarterSlot): () -> Unit {
    override fun invoke() {
        holder.onClick.invoke(item.slot)
    }
}

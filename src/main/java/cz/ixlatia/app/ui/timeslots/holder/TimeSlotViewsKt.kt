package cz.ixlatia.app.ui.timeslots.holder

import android.content.Context
import android.view.View
import androidx.compose.animation.core.s_2
import androidx.core.view.updatePadding
import com.sezamo.app.R
import cz.ixlatia.app.ui.timeslots.TimeSlotsAdapter3
import cz.ixlatia.app.ui.timeslots.TimeslotListItem
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.common.priceTextColor
import cz.ixlatia.common.show
import app.ui.binding4.HourSlotBinding

/**
 * Binds one hour group row. A group without an hour slot is hidden, disabled and left unchecked.
 */
public fun HourSlotBinding.bindTimeSlotGroup(
    context: Context,
    listener: TimeSlotsAdapter3.SlotListener,
    item: TimeslotListItem.SlotItem.GroupSlotItem,
    mode: HighlightMode,
) {
    val group = item.group
    val slot = group.hourSlot
    // A missing slot counts as disabled, so the row and the slot view are disabled too.
    val enabled = slot != null && !slot.isDisabled

    // Badges are shown only in RESERVATION mode.
    reservationBadges
        .takeIf { mode == HighlightMode.RESERVATION }
        ?.let { badgesBinding ->
            show(badgesBinding.root)
            s_2.g(badgesBinding, group.timeSlots)
        }

    root.setEnabled(enabled)

    hourValue.text = group.label

    hourSlot.apply {
        // A slot with id -5 is not shown
        root.visibility = if (slot == null || slot.id == -5L) View.GONE else View.VISIBLE
        root.isEnabled = enabled

        val ecoDrawable = if (group.isEco) {
            l1.a_2.c_2.b(context, R.drawable.eco_hour_slot_icon_selector)
        } else {
            null
        }
        ecoIcon.setImageDrawable(ecoDrawable)

        slot?.let { slot ->
            slotTime.text = slot.timeWindow
            val isInvalidSlot = slot.id == -5L

            val (price, priceCurrency) = slot.price
            // Taps on a disabled layout still report the slot, so the listener decides what a
            // disabled slot does.
            slotLayout.setOnDisabledClickListener {
                listener.onSlotSelected(slot)
            }

            premiumButton.apply {
                text = if (enabled) {
                    CurrencyFormatter.formatPrice(slot.price.amount, slot.price.currency)
                } else {
                    null
                }
                // Premium and eco buttons exclude each other: exactly one shows when mode.isBad,
                // neither otherwise.
                visibility =
                    if (slot.isPremium && mode.isBad) View.VISIBLE else View.GONE
                setOnClickListener {
                    listener.onTryPremiumClick()
                }
                setOnDisabledClickListener {
                    listener.onSlotSelected(slot)
                }
                isClickable = !item.premiumActive && !item.star && item.premiumPromotingEnabled
            }

            ecoButton.apply {
                visibility =
                    if (!slot.isPremium && mode.isBad) View.VISIBLE else View.GONE
                setOnDisabledClickListener {
                    listener.onSlotSelected(slot)
                }
                // Price text is cleared for the -5 id and for disabled slots.
                text = if (isInvalidSlot || !enabled) {
                    null
                } else {
                    CurrencyFormatter.formatPrice(price, priceCurrency)
                }
                // The eco button follows the parent's pressed and enabled state.
                isDuplicateParentStateEnabled = true
                strokeColor = l1.a_2.b(
                    context,
                    if (price <= 0.0) {
                        R.color.slot_price_free_fill_color_normal_selector
                    } else {
                        R.color.slot_price_fill_color_normal_selector
                    }
                )
                updatePadding(left = paddingLeft, right = paddingRight)
                iconTint = l1.a_2.b(context, R.color.slot_price_icon_tint_normal)
                icon = if (!enabled) l1.a_2.c_2.b(context, R.drawable.ic_disabled) else null
                setTextColor(context.priceTextColor())
            }

            root.setOnClickListener {
                listener.onSlotSelected(slot)
            }
        }
    }

    // Checked only when the selected slot id equals this group's slot id. A missing selection or
    // slot unchecks the row.
    item.selectedSlot?.let { selected ->
        group.hourSlot?.let { current ->
            setSlotChecked(selected.id == current.id)
        } ?: setSlotChecked(false)
    } ?: setSlotChecked(false)
}

/**
 * Keeps the layout and both buttons in the same checked state.
 */
public fun HourSlotBinding.setSlotChecked(selected: Boolean) {
    hourSlot.slotLayout.isChecked = selected
    hourSlot.ecoButton.isChecked = selected
    hourSlot.premiumButton.isChecked = selected
}

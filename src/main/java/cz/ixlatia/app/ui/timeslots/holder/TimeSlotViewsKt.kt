/*
 * Binds one group row of the time-slot list to its views. The group's hour slot decides whether
 * the row is enabled and shown, and sets the eco icon, the price buttons and the click handlers.
 * The item's selected slot decides the checked state. bindTimeSlotGroup ends by calling
 * setSlotChecked, so the slot layout and both price buttons are always left checked or unchecked
 * together.
 */
@file:JvmName("TimeSlotViewsKt")

package cz.ixlatia.app.ui.timeslots.holder

import android.content.Context
import android.view.View
import androidx.compose.animation.core.s_2
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import com.sezamo.app.R
import cz.ixlatia.app.ui.timeslots.TimeSlotRowsAdapter
import cz.ixlatia.app.ui.timeslots.TimeslotListItem
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.common.priceTextColors
import cz.ixlatia.common.show
import cz.ixlatia.app.ui.timeslots.setOnDisabledClickListener
import slotmode.isPriceVisible
import app.ui.binding4.HourSlotBinding

public fun HourSlotBinding.bindTimeSlotGroup(
    context: Context,
    listener: TimeSlotRowsAdapter.SlotListener,
    item: TimeslotListItem.SlotItem.GroupSlotItem,
    mode: Int,
) {
    val group = item.slot
    val slot = group.hourSlot
    // A group without an hour slot counts as disabled, so both the row root and the inner slot are
    // disabled.
    val enabled = slot != null && !slot.isDisabled

    // Badges are shown only when mode is 4. For any other mode, takeIf yields null and the badge
    // views are not touched here.
    reservationBadges
        .takeIf { mode == 4 }
        ?.let { badgesBinding ->
            badgesBinding.root.show()
            s_2.g(badgesBinding, group.timeSlots)
        }

    root.setEnabled(enabled)

    hourValue.text = group.label

    hourSlot.apply {
        // A slot with id -5 is not shown
        root.visibility = if (slot == null || slot.id == -5L) View.GONE else View.VISIBLE
        root.isEnabled = enabled

        val ecoDrawable = if (group.isEco) {
            AppCompatResources.getDrawable(context, R.drawable.eco_hour_slot_icon_selector)
        } else {
            null
        }
        ecoIcon.setImageDrawable(ecoDrawable)

        // Time text, prices and click handlers are bound only when the group has an hour slot.
        slot?.let { slot ->
            slotTime.text = slot.timeWindow
            val isInvalidSlot = slot.id == -5L

            // The amount and currency are split out for the eco button, while the premium button
            // reads slot.price directly.
            val (price, priceCurrency) = slot.price
            slotLayout.setOnDisabledClickListener {
                listener.onSlotSelected(slot)
            }

            premiumButton.apply {
                // A disabled slot shows no premium price text.
                text = if (enabled) {
                    CurrencyFormatter.formatPrice(slot.price.amount, slot.price.currency)
                } else {
                    null
                }
                visibility =
                    if (slot.isPremium && isPriceVisible(mode)) View.VISIBLE else View.GONE
                setOnClickListener {
                    listener.onTryPremiumClick()
                }
                setOnDisabledClickListener {
                    listener.onSlotSelected(slot)
                }
                // Normal clicks are accepted only when premium is not active, the item is not a
                // star and promoting is enabled. For example, premiumActive true makes the button
                // unclickable whatever the other flags are.
                isClickable = !item.premiumActive && !item.isStar && item.isPremiumPromotingEnabled
            }

            ecoButton.apply {
                visibility =
                    if (!slot.isPremium && isPriceVisible(mode)) View.VISIBLE else View.GONE
                setOnDisabledClickListener {
                    listener.onSlotSelected(slot)
                }
                // The text is cleared for a slot with id -5 or a disabled slot. Otherwise it shows
                // the formatted price.
                text = if (isInvalidSlot || !enabled) {
                    null
                } else {
                    CurrencyFormatter.formatPrice(price, priceCurrency)
                }
                isDuplicateParentStateEnabled = true
                strokeColor = ContextCompat.getColorStateList(
                    context,
                    if (price <= 0.0) {
                        R.color.slot_price_free_fill_color_normal_selector
                    } else {
                        R.color.slot_price_fill_color_normal_selector
                    }
                )
                updatePadding(left = paddingLeft, right = paddingRight)
                iconTint = ContextCompat.getColorStateList(context, R.color.slot_price_icon_tint_normal)
                // Only a disabled slot gets the disabled icon; an enabled slot has no icon.
                icon = if (!enabled) AppCompatResources.getDrawable(context, R.drawable.ic_disabled) else null
                setTextColor(priceTextColors(context))
            }

            root.setOnClickListener {
                listener.onSlotSelected(slot)
            }
        }
    }

    // The row is checked only when both a selected slot and an hour slot exist and their ids
    // match. For example, ids 7 and 7 check it, and ids 7 and 8 do not. A missing selected slot or
    // hour slot unchecks it.
    item.selectedSlot?.let { selected ->
        group.hourSlot?.let { current ->
            setSlotChecked(selected.id == current.id)
        } ?: setSlotChecked(false)
    } ?: setSlotChecked(false)
}

/**
 * Gives the slot layout, the eco button and the premium button the same checked state.
 */
public fun HourSlotBinding.setSlotChecked(selected: Boolean) {
    hourSlot.slotLayout.isChecked = selected
    hourSlot.ecoButton.isChecked = selected
    hourSlot.premiumButton.isChecked = selected
}

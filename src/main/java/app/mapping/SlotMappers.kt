/*
 * Converts timeslot API response objects into domain slot models, with one reverse mapping from
 * the domain slot type back to its DTO enum. toSlotDay maps a day's restriction summary and
 * hour-keyed slots, passing each slot to toTimeSlot, which uses toSlotType for the slot kind.
 * Missing optional DTO fields mostly become defaults such as false, 0, an empty string or the
 * current Date, while nullable domain fields stay null. No state is shared between calls.
 */
package app.mapping

import cz.ixlatia.api.dto.response.timeslots.DaySlotDto
import cz.ixlatia.api.dto.response.timeslots.RestrictedProductActionDto
import cz.ixlatia.api.dto.response.timeslots.SlotTypeDto
import cz.ixlatia.api.dto.response.timeslots.TimeSlotDto
import cz.ixlatia.api.dto.response.timeslots.UserTimeSlotReservationDto
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.slots.RestrictedProduct
import cz.ixlatia.domain.model.slots.RestrictedProductAction
import cz.ixlatia.domain.model.slots.Restriction
import cz.ixlatia.domain.model.slots.RestrictionSummary
import cz.ixlatia.domain.model.slots.SlotDay
import cz.ixlatia.domain.model.slots.SlotGroup
import cz.ixlatia.domain.model.slots.SlotSelected
import cz.ixlatia.domain.model.slots.SlotType
import cz.ixlatia.domain.model.slots.TimeSlotImpl
import cz.ixlatia.domain.model.slots.TimeSlotInfo
import cz.ixlatia.domain.model.slots.TimeSlotReservation
import cz.ixlatia.domain.model.slots.UserTimeSlotReservation
import cz.ixlatia.domain.model.slots.UserTimeSlotReservationDetail
import java.util.Date

/**
 * Returns an empty slotGroups list when either slots or hourSlots is null, and null
 * restrictionSummary when the DTO has none.
 */
fun DaySlotDto.toSlotDay(): SlotDay {
  return SlotDay(
    label = label,
    hasEcoSlot = hasEcoSlot,
    restrictionSummary = restrictionSummary?.let {
      RestrictionSummary(
        title = it.title,
        restrictions = it.messages.map { r ->
          Restriction(
            message = r.message,
            products = r.products.map { p ->
              RestrictedProduct(
                id = p.productId,
                name = p.name,
                imageUrl = p.imageUrl,
                description = p.description,
                actions = p.actions.mapNotNull { action ->
                  when (action) {
                    RestrictedProductActionDto.REMOVE -> RestrictedProductAction.REMOVE
                    RestrictedProductActionDto.KEEP -> RestrictedProductAction.KEEP
                    // Unknown actions are dropped by mapNotNull, so a product whose actions are
                    // all UNKNOWN ends up with an empty actions list.
                    RestrictedProductActionDto.UNKNOWN -> null
                  }
                }
              )
            }
          )
        }
      )
    },
    slotGroups = slots?.hourSlots?.let { hourSlotsMap ->
      hourSlotsMap.entries
      .map { (hour, dtoSlots) ->
        SlotGroup(
          slotGroupId = hour.toLong(),
          timeSlots = dtoSlots.mapNotNull { dto -> dto.toTimeSlot() },
          label = hour.toString()
        )
      }
      .sortedWith(SlotGroupComparator<SlotGroup>())
    } ?: emptyList()
  )
}

/**
 * The receiver is nullable so a missing type maps to UNKNOWN; the else branch also covers the
 * DTO's own UNKNOWN value.
 */
fun SlotTypeDto?.toSlotType(): SlotType {
  return when (this) {
    SlotTypeDto.EXPRESS -> SlotType.EXPRESS
    SlotTypeDto.ON_TIME -> SlotType.ON_TIME
    SlotTypeDto.VIRTUAL -> SlotType.VIRTUAL
    else -> SlotType.UNKNOWN
  }
}

/**
 * Returns null when the DTO has no id, letting callers filter such slots out with mapNotNull;
 * freePercentage falls back to 0 when capacity is absent.
 */
fun TimeSlotDto.toTimeSlot(): TimeSlotImpl? {
  return id?.let { id ->
    TimeSlotImpl(
      id = id,
      start = start,
      end = end,
      freePercentage = capacity?.freePercentage ?: 0,
      capacityMessage = capacity?.message,
      // Placeholder price for slots that come without one
      price = price?.toPrice() ?: Price(-1.0, "non-currency"),
      type = type.toSlotType(),
      isPremium = isPremium ?: false,
      isEco = isEco ?: false,
      timeWindow = timeWindow,
      timeSlotReservation = timeSlotReservationDTO?.let {
        TimeSlotReservation(
          enabled = it.enabled ?: false,
          duration = it.duration ?: 0,
          selected = it.selected ?: false,
        )
      },
      timeSlotInfo = timeSlotInfo?.let { ti ->
        TimeSlotInfo(
          expressAvailable = ti.expressAvailable,
          ecoAvailable = ti.ecoAvailable,
          firstAvailableInDays = ti.firstAvailableInDays,
          firstEcoInDays = ti.firstEcoInDays,
          availableSlots = ti.availableSlots,
          selected = ti.selected?.let { s ->
            SlotSelected(
              eco = s.eco,
              cheapest = s.cheapest,
              firstCheapest = s.firstCheapest,
              first = s.first,
              free = s.free,
              express = s.express
            )
          }
        )
      }
    )
  }
}

/**
 * When the detail is absent a default detail is built instead of null: slotId 0, UNKNOWN type,
 * empty window, duration 0 and the current time for all three dates. Each Date() is created
 * separately, so the three dates can differ slightly.
 */
fun UserTimeSlotReservationDto.toUserTimeSlotReservation(): UserTimeSlotReservation {
  return UserTimeSlotReservation(
    active = active ?: false,
    userTimeSlotReservationDetail = userTimeSlotReservationDetail?.let { detail ->
      UserTimeSlotReservationDetail(
        slotId = detail.slotId ?: 0L,
        slotType = detail.slotType.toSlotType(),
        since = detail.since ?: Date(),
        till = detail.till ?: Date(),
        dayAndTimeWindow = detail.dayAndTimeWindow ?: "",
        duration = detail.duration ?: 0,
        subOrderValidTill = detail.subOrderValidTill ?: Date(),
      )
    } ?: UserTimeSlotReservationDetail(0L, SlotType.UNKNOWN, Date(), Date(), "", 0, Date()),
    enabledForUser = enabledForUser ?: false,
    newForPremium = newForPremium ?: false,
  )
}

/**
 * Reverse of toSlotType: EXPRESS, ON_TIME and VIRTUAL round-trip unchanged, and UNKNOWN maps to
 * the DTO's UNKNOWN, which toSlotType turns back into UNKNOWN.
 */
fun SlotType.toSlotTypeDto(): SlotTypeDto {
  return when (this) {
    SlotType.EXPRESS -> SlotTypeDto.EXPRESS
    SlotType.ON_TIME -> SlotTypeDto.ON_TIME
    SlotType.VIRTUAL -> SlotTypeDto.VIRTUAL
    else -> SlotTypeDto.UNKNOWN
  }
}

/*
 * Maps time-slot responses into app models, one function for courier delivery to an address and
 * one for pickup points, converting nested slots, days and prices through shared extension
 * mappers. Absent day lists become empty lists rather than null. The address variant also builds
 * shopping thresholds and preselected-slot shortcuts, and always marks its result as courier
 * delivery.
 */
package cz.ixlatia.app.data

import cz.ixlatia.api.dto.response.timeslots.AddressSlotsDataDto
import cz.ixlatia.api.dto.response.timeslots.DeliveryPointsSlotsDataDto
import cz.ixlatia.api.dto.response.timeslots.PreselectedSlotTypeDto
import cz.ixlatia.app.models.AddressTimeSlotsData
import cz.ixlatia.app.models.DeliveryType
import cz.ixlatia.app.models.PickupPointTimeSlotsData
import cz.ixlatia.app.models.PreselectedSlot
import cz.ixlatia.domain.model.checkout.ThresholdLevel
import cz.ixlatia.domain.model.checkout.Thresholds
import app.mapping.toPrice
import app.mapping.toSlotDay
import app.mapping.toTimeSlot

object TimeSlotMapper {

    /**
     * Optional single values such as the express slot and selected price level stay null when
     * absent. Thresholds with no message get an empty string. The announcements field is passed to
     * toAnnouncements as is, null included.
     */
    @JvmStatic
    fun toAddressTimeSlots(dto: AddressSlotsDataDto): AddressTimeSlotsData = AddressTimeSlotsData(
        expressSlot = dto.expressSlot?.toTimeSlot(),
        days = dto.availabilityDays?.map { it.toSlotDay() } ?: emptyList(),
        selectedPriceLevel = dto.selectedPriceLevel?.toPrice(),
        expressDeliveryMessage = dto.expressDeliveryMessage,
        firstDeliveryAvailableSinceMessage = dto.firstDeliveryAvailableSinceMessage,
        restrictionMessage = dto.restrictionMessage,
        deliveryRegions = dto.deliveryRegions,
        usualExpressTimeMessage = dto.usualExpressTimeMessage,
        type = DeliveryType.Courier,
        announcements = toAnnouncements(dto.deliveryAnnouncements),
        shoppingThreshold = dto.thresholds?.let { thresholds ->
            Thresholds(
                thresholdLevels = thresholds.levels.map { ThresholdLevel(it.threshold, it.price.toPrice()) },
                message = thresholds.message ?: ""
            )
        },
        preselectedSlots = dto.preselectedSlots.filter { preselected ->
            preselected.type != PreselectedSlotTypeDto.SEE_ALL
                    && preselected.type != PreselectedSlotTypeDto.UNKNOWN
        }
            .map { preselected ->
                PreselectedSlot(
                    title = preselected.title,
                    subtitle = preselected.subtitle,
                    icon = preselected.icon,
                    slot = preselected.slot?.toTimeSlot(),
                    type = when (preselected.type) {
                        // SEE_ALL and UNKNOWN were filtered out above, so only the first six
                        // branches are reached here; the last two can't match.
                        PreselectedSlotTypeDto.RECOMMENDED -> PreselectedSlot.Type.RECOMMENDED
                        PreselectedSlotTypeDto.FIRST -> PreselectedSlot.Type.FIRST
                        PreselectedSlotTypeDto.CHEAPEST -> PreselectedSlot.Type.CHEAPEST
                        PreselectedSlotTypeDto.FIRST_CHEAPEST -> PreselectedSlot.Type.FIRST_CHEAPEST
                        PreselectedSlotTypeDto.ECO -> PreselectedSlot.Type.ECO
                        PreselectedSlotTypeDto.EXPRESS -> PreselectedSlot.Type.EXPRESS
                        PreselectedSlotTypeDto.SEE_ALL -> PreselectedSlot.Type.SEE_ALL
                        PreselectedSlotTypeDto.UNKNOWN -> PreselectedSlot.Type.UNKNOWN
                    }
                )
            }
    )

    /**
     * Unlike the address variant, a null announcements list is checked here and becomes empty
     * without calling toAnnouncements. No thresholds, regions or preselected slots are mapped.
     */
    @JvmStatic
    fun toPickupPointTimeSlots(dto: DeliveryPointsSlotsDataDto): PickupPointTimeSlotsData =
        PickupPointTimeSlotsData(
            days = dto.availabilityDays?.map { it.toSlotDay() } ?: emptyList(),
            announcements = dto.deliveryAnnouncements?.let { toAnnouncements(it) } ?: emptyList(),
            expressSlot = dto.expressSlot?.toTimeSlot(),
            expressDeliveryMessage = dto.expressDeliveryMessage,
            usualExpressTimeMessage = dto.usualExpressTimeMessage
        )
}

/*
 * Extension forms of mapping functions that take the DTO as an argument, so mappers can chain them
 * on the DTO. Each passes its receiver on unchanged; the address form calls a one-argument
 * overload, not itself.
 */
package cz.ixlatia.app.data

import cz.ixlatia.api.dto.response.address.AutoCompleteAddressDetailDto
import cz.ixlatia.api.dto.response.timeslots.AddressSlotsDataDto
import cz.ixlatia.api.dto.response.timeslots.DeliveryPointsSlotsDataDto
import cz.ixlatia.app.models.AddressTimeSlotsData
import cz.ixlatia.app.models.AutoCompleteAddressDetail
import cz.ixlatia.app.models.PickupPointTimeSlotsData

/**
 * The receiver forms under which the repositories' mappers call the DTO mappers of this package.
 */
fun AutoCompleteAddressDetailDto.toAutoCompleteAddressDetail(): AutoCompleteAddressDetail =
    toAutoCompleteAddressDetail(this)

/**
 * Delegates to TimeSlotMapper, as the address-slots form below does.
 */
fun DeliveryPointsSlotsDataDto.toPickupPointTimeSlotsData(): PickupPointTimeSlotsData =
    TimeSlotMapper.toPickupPointTimeSlots(this)

fun AddressSlotsDataDto.toAddressTimeSlots(): AddressTimeSlotsData = TimeSlotMapper.toAddressTimeSlots(this)

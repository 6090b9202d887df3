package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonAnySetter

data class TimeSlotsDto(val hourSlots: MutableMap<Long, List<TimeSlotDto>> = HashMap()) {

    // Collects the slots of each hour key; keys that are not numbers are skipped
    @JsonAnySetter
    fun addTimeSlot(hour: String, slots: List<TimeSlotDto>): List<TimeSlotDto>? {
        // A repeated hour key replaces the earlier list, and the HashMap keeps no hour order.
        return hour.toLongOrNull()?.let { h -> hourSlots.put(h, slots) }
    }

}

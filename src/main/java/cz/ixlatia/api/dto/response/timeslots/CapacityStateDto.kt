/*
 * Capacity states in order, each paired with an integer from 0 (GREEN) to 4 (RED).
 */
package cz.ixlatia.api.dto.response.timeslots

enum class CapacityStateDto(val value: Int) {
    GREEN(0),

    LIGHT_GREEN(1),

    YELLOW(2),

    ORANGE(3),

    RED(4),

}

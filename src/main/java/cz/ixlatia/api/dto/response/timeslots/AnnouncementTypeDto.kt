/*
 * Announcement types tied to server strings; toString returns that string, not the constant name.
 */
package cz.ixlatia.api.dto.response.timeslots

enum class AnnouncementTypeDto(val serverValue: String) {
    Global("GLOBAL"),

    Unknown("UNKNOWN");

    override fun toString(): String {
        return serverValue
    }
}

/*
 * Lists the page anchor kinds, each paired with the string the server uses for it.
 */
package cz.ixlatia.api.dto.response.tutorial

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class TutorialAnchorDto(val serverValue: String) {
    ANCHOR_FAVORITES("favorites"),
    ANCHOR_PROFILE("profile"),
    ANCHOR_DELIVERY("delivery");

    /**
     * String conversion yields the server string, for example profile instead of ANCHOR_PROFILE.
     */
    override fun toString(): String {
        return serverValue
    }
}

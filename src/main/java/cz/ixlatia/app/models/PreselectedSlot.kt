/*
 * A suggested slot with display title, optional subtitle and icon; slot may be null, and type
 * names the suggestion's kind.
 */
package cz.ixlatia.app.models

import cz.ixlatia.domain.model.slots.TimeSlot

data class PreselectedSlot(
    val title: String,
    val subtitle: String?,
    val icon: String,
    val slot: TimeSlot?,
    val type: Type,
) {

    enum class Type {
        RECOMMENDED,
        FIRST,
        CHEAPEST,
        FIRST_CHEAPEST,
        ECO,
        EXPRESS,
        SEE_ALL,
        UNKNOWN
    }
}

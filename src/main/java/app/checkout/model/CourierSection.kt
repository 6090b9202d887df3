/*
 * Holds the courier section's state: whether to call on arrival, tip settings with the tips
 * offered, a note and a summary. Callers of the secondary constructor leave out the type argument
 * and pass only the remaining values in order.
 */
package app.checkout.model

import cz.ixlatia.app.config.Tip

data class CourierSection(
    val type: SectionType,
    val valid: Boolean,
    val enabled: Boolean,
    val callOnArrival: Boolean,
    val tipAllowed: Boolean,
    val tip: Double?,
    val tips: List<Tip>?,
    val note: String?,
    val summary: String?
) {
    // The section type is always COURIER.
    constructor(
        valid: Boolean,
        enabled: Boolean,
        callOnArrival: Boolean,
        tipAllowed: Boolean,
        tip: Double?,
        tips: List<Tip>?,
        note: String?,
        summary: String?
    ) : this(SectionType.COURIER, valid, enabled, callOnArrival, tipAllowed, tip, tips, note, summary)
}

/*
 * Kinds of bottom sheet message, with UNKNOWN for anything outside the four named kinds.
 */
package cz.ixlatia.domain.model.bottomsheetmessage

enum class BottomSheetMessageType {
    PREMIUM_FREE_ACTIVATION,
    PREMIUM_SALE_ACTION_ACTIVATION,
    PREMIUM_INSPIRATION_TIMESLOT_RESERVATION,
    LOYALTY_REWARD,
    UNKNOWN,
}

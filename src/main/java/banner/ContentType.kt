package banner

/**
 * The kind of a server bottom-sheet message as the UI shows it; BottomSheetMapper maps the
 * domain message type to it and BottomSheetViewModel maps it back when acknowledging.
 */
enum class ContentType {
    PREMIUM_FREE_ACTIVATION,
    PREMIUM_SALE_ACTION_ACTIVATION,
    PREMIUM_INSPIRATION_TIMESLOT_RESERVATION,
    LOYALTY_REWARD,
    UNKNOWN,
}

package deliveryslot

/** A user's time slot reservation as the homepage shows it. */
data class TimeSlotReservation(
    val active: Boolean,
    val timeSlotWindow: TimeSlotWindow,
    val enabledForUser: Boolean,
    val newForPremium: Boolean
)

package cz.ixlatia.domain.model.slots

/**
 * Model represents an express time slot wrapping another {@link TimeSlot}.
 *
 * @param expressSlot wrapped {@link TimeSlot} providing the information of the time slot.
 * @param usualDelivery text describing when the usual delivery is.
 * @param deliveryMessage message related to the delivery.
 * @param timeSlotInfo additional information about the slot.
 */
data class ExpressTimeSlot(
    val expressSlot: TimeSlot,
    val usualDelivery: String? = null,
    val deliveryMessage: String? = null,
    override val timeSlotInfo: TimeSlotInfo?
) : TimeSlot {
    /**
     * Every member except timeSlotInfo is read from expressSlot, so this slot's own timeSlotInfo
     * can differ from the wrapped one.
     */
    override val capacityMessage
        get() = expressSlot.capacityMessage

    override val end
        get() = expressSlot.end

    /**
     * Writes go through to expressSlot, so any other holder of that slot sees the new value.
     */
    override var freePercentage: Int
        get() = expressSlot.freePercentage
        set(value) {
            expressSlot.freePercentage = value
        }

    override val id: Long
        get() = expressSlot.id

    override val price
        get() = expressSlot.price

    override val start
        get() = expressSlot.start

    override val timeSlotReservation
        get() = expressSlot.timeSlotReservation

    override val timeWindow
        get() = expressSlot.timeWindow

    override val type
        get() = expressSlot.type

    override val isEco: Boolean
        get() = expressSlot.isEco

    override val isPremium: Boolean
        get() = expressSlot.isPremium
}

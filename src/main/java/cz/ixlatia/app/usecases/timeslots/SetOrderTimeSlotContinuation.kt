package cz.ixlatia.app.usecases.timeslots

import cz.ixlatia.domain.model.slots.SlotType

/**
 * slotType may be null and is passed on unchanged.
 */
class SetOrderTimeSlotContinuation(
    private val dependencies: TimeslotsUpdateDependencies,
    private val id: Long,
    private val slotId: Long,
    private val slotType: SlotType?,
) {
    suspend operator fun invoke() = dependencies.repository.setOrderSlotCoroutine(slotId, id, slotType ?: SlotType.UNKNOWN)
}

/** The holder called as the use case: moves the order [id] to the slot. */
suspend operator fun TimeslotsUpdateDependencies.invoke(id: Long, slotId: Long, slotType: SlotType?) =
    SetOrderTimeSlotContinuation(this, id, slotId, slotType)()
